/*
 * Shows the collected items for the "type" and "title" passed in the intent. initView sets up the
 * toolbar, hands list to a HomeAdapter with an empty view, and starts the first load.
 * Pull-to-refresh and load-more both call getdatalist, which fetches the full list for the type
 * and refills list in place before notifyDataSetChanged. Tapping a row opens ImageTextmsgActivity
 * with that item's id and image. Each load must finish exactly one refresh indicator, chosen by
 * its isRefresh flag.
 */
package com.jalretec.huabai.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalretec.huabai.R;
import com.jalretec.huabai.databinding.ActivityCollectListBinding;
import com.jalretec.huabai.ui.BaseActivity;
import com.jalretec.huabai.ui.adapter.HomeAdapter;
import com.jalretec.huabai.ui.bean.ImagTextBean;
import com.jalretec.huabai.ui.utile.ToastUtil;
import com.jalretec.huabai.ui.utile.network.ErrorHandlingOperator;
import com.jalretec.huabai.ui.utile.network.RetrofitManager;
import com.jalretec.huabai.ui.utile.network.api.MineService;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding4.view.RxView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CollectListActivity extends BaseActivity<ActivityCollectListBinding> {
    /**
     * This list is given to the adapter and then changed in place; every change is followed by
     * notifyDataSetChanged so the rows match it.
     */
    private List<ImagTextBean> list = new ArrayList<>();
    private HomeAdapter adapter;

    @Override
    protected ActivityCollectListBinding inflateViewBinding(LayoutInflater inflater) {
        return ActivityCollectListBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        ImmersionBar.setTitleBar(CollectListActivity.this, mBinding.toolbar.llTitle);
        //导航栏颜色
        mBinding.toolbar.llTitle.setBackgroundColor(getResources().getColor(R.color.white, null));
        //打开详情的标题
        String name = getIntent().getStringExtra("title");
        mBinding.toolbar.title.setText(name);

        // getStringExtra returns null when the extra is absent, and that null is passed on
        // unchanged to every request.
        String type = getIntent().getStringExtra("type");

        adapter = new HomeAdapter(R.layout.viewcell_home);
        adapter.setNewInstance(list);

        // Inflating with a null root drops the layout params declared on empty_view's root
        // element.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);

        adapter.setEmptyView(emptyView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mBinding.recycle.setLayoutManager(linearLayoutManager);
        mBinding.recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle bundle = new Bundle();
                // The keys "id" and "img" are the ones ImageTextmsgActivity reads from its intent.
                bundle.putString("id", list.get(position).getId());
                bundle.putString("img", list.get(position).getImage());
                //传递到二级activity
                skipToActivity(ImageTextmsgActivity.class,bundle);
            }
        });

        mBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more and refresh differ only in the flag; both fetch the same full list for
                // type.
                getdatalist(false,type);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getdatalist(true,type);
            }
        });

        // The first load counts as a refresh, so it finishes the refresh indicator.
        getdatalist(true,type);
    }

    @Override
    public void initClick() {
        //返回
        RxView.clicks(mBinding.toolbar.backView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(unit -> {
                    finish();
                });
    }

    /**
     * isRefresh decides which indicator is finished. Each path must finish one, or that indicator
     * keeps spinning.
     */
    private void getdatalist(boolean isRefresh,String type){
        RetrofitManager.createApi(MineService.class)
                .rx_get_coll_list(type)
                .compose(ErrorHandlingOperator.applyErrorHandling())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(datalist -> {
                    // The endpoint answers the whole list each time, so both paths replace it.
                    list.clear();
                    if (isRefresh){
                        //完成下拉刷新
                        mBinding.refresh.finishRefresh();
                    }else {
                        //加载更多完成
                        mBinding.refresh.finishLoadMore();
                    }

                    for (ImagTextBean bean:datalist){
                        list.add(bean);
                    }

                    adapter.notifyDataSetChanged();
                },e -> {
                    ToastUtil.showToast(this,e.getMessage());
                    // A failed refresh empties the list so the empty view shows; a failed
                    // load-more keeps the items already shown.
                    if (isRefresh){
                        list.clear();
                        adapter.notifyDataSetChanged();
                        //完成下拉刷新
                        mBinding.refresh.finishRefresh();
                    }else {
                        //加载更多完成
                        mBinding.refresh.finishLoadMore();
                    }
                });
    }
}
