/*
 * Category tab: a titled toolbar over a two-column grid of TitleBean categories loaded from the
 * category endpoint. Pull-to-refresh and load-more both call getdatalist, which fetches the full
 * category list without paging and replaces the grid contents. Tapping a category opens
 * CateActivity with its id, image and name.
 */
package com.jalretec.huabai.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalretec.huabai.R;
import com.jalretec.huabai.databinding.FragmentTab2Binding;
import com.jalretec.huabai.ui.BaseFragment;
import com.jalretec.huabai.ui.activity.CateActivity;
import com.jalretec.huabai.ui.adapter.CateAdapter;
import com.jalretec.huabai.ui.adapter.HomeAdapter;
import com.jalretec.huabai.ui.bean.ImagTextBean;
import com.jalretec.huabai.ui.bean.TitleBean;
import com.jalretec.huabai.ui.utile.ToastUtil;
import com.jalretec.huabai.ui.utile.network.ErrorHandlingOperator;
import com.jalretec.huabai.ui.utile.network.RetrofitManager;
import com.jalretec.huabai.ui.utile.network.api.MineService;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class Tab2Fragment extends BaseFragment<FragmentTab2Binding> {
    private CateAdapter adapter;
    private List<TitleBean> list;
    private HomeAdapter horizontalAdapter;
    private List<ImagTextBean> horizontalList;


    @Override
    protected FragmentTab2Binding inflateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentTab2Binding.inflate(inflater);
    }

    @Override
    protected void initView() {
        // Pads the toolbar below the status bar; the back button is then hidden and the title set
        // in white.
        ImmersionBar.setTitleBar(this, mBinding.toolbar.llTitle);

        mBinding.toolbar.llTitle.setBackgroundColor(getResources().getColor(R.color.nav_color, null));
        mBinding.toolbar.backView.setVisibility(View.GONE);
        mBinding.toolbar.title.setText("分类");
        mBinding.toolbar.title.setTextColor(Color.WHITE);

        list = new ArrayList<TitleBean>();

        adapter = new CateAdapter(R.layout.viewcell_cate_style1);
        // list is shared with CateAdapter by reference, so getdatalist changes it in place and
        // then calls notifyDataSetChanged.
        adapter.setNewInstance(list);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        mBinding.recycle.setLayoutManager(gridLayoutManager);
        mBinding.recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes list directly, because no header is added to this adapter.
                bundle.putString("id", list.get(position).getId());
                bundle.putString("img", list.get(position).getImage());
                bundle.putString("category_name", list.get(position).getCategory_name());
                skipToActivity(CateActivity.class, bundle);
            }
        });
        mBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getdatalist(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more sends the same unpaged request as a refresh.
                getdatalist(false);
            }
        });

        getdatalist(true);
    }

    @Override
    protected void initListener() {

    }

    private void getdatalist(boolean refresh) {
        // No options are sent, so each call asks for the whole category list.
        RetrofitManager.createApi(MineService.class).rx_get_cate_list()
                .compose(ErrorHandlingOperator.applyErrorHandling())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(datas -> {
                    // Cleared on every success, not only on refresh, so load-more replaces the
                    // list instead of appending: with 8 categories shown, a load-more that returns
                    // the same 8 still leaves 8.
                    list.clear();
                    if (refresh) {
                        // Stops whichever spinner started this call.
                        mBinding.refresh.finishRefresh();
                    } else {
                        mBinding.refresh.finishLoadMore();
                    }

                    for (TitleBean item : datas) {
                        list.add(item);
                    }
                    adapter.notifyDataSetChanged();

                }, throwable -> {
                    ToastUtil.showToast(getContext(), throwable.getMessage());
                    // A failed refresh empties the grid; a failed load-more keeps the categories
                    // already shown.
                    if (refresh) {
                        list.clear();
                        adapter.notifyDataSetChanged();
                        mBinding.refresh.finishRefresh();
                    } else {
                        mBinding.refresh.finishLoadMore();
                    }
                });
    }
}
