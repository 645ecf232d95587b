/*
 * Home tab with a search bar, an auto-playing banner and a two-column grid, both fed by the same
 * list endpoint. getImages fills bannerList for the banner, and getdatalist loads pages into list
 * for HomeAdapter. Pull-to-refresh reloads both; load-more reloads only the grid. Cell, banner and
 * search taps open detail or search screens with a Bundle. Like and collect taps call the server,
 * then set the bean's flag to 1 and redraw. Responses are observed on the main thread, so both
 * lists are only changed there.
 */
package com.jalretec.huabai.ui.fragment;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalretec.huabai.R;
import com.jalretec.huabai.databinding.FragmentTab1Binding;
import com.jalretec.huabai.ui.BaseFragment;
import com.jalretec.huabai.ui.activity.ImageTextmsgActivity;
import com.jalretec.huabai.ui.activity.SearchActivity;
import com.jalretec.huabai.ui.adapter.HomeAdapter;
import com.jalretec.huabai.ui.adapter.ImageAdapter;
import com.jalretec.huabai.ui.bean.ImagTextBean;
import com.jalretec.huabai.ui.utile.ToastUtil;
import com.jalretec.huabai.ui.utile.network.ErrorHandlingOperator;
import com.jalretec.huabai.ui.utile.network.RetrofitManager;
import com.jalretec.huabai.ui.utile.network.api.MineService;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding4.view.RxView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class Tab1Fragment extends BaseFragment<FragmentTab1Binding> implements OnBannerListener {
    private HomeAdapter adapter;
    /**
     * Backing list handed to HomeAdapter by setNewInstance; it is changed in place and followed by
     * notifyDataSetChanged, so assigning a new list here would detach it from the adapter.
     */
    private List<ImagTextBean> list;
    private String id;
    /**
     * Last grid page loaded successfully; starts at 0, and every successful refresh sets it to 1.
     */
    private int index;
    /**
     * Banner items, kept apart from the grid list; OnBannerClick indexes into it by page position.
     */
    private List<ImagTextBean> bannerList = new ArrayList<>();

    @Override
    protected FragmentTab1Binding inflateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentTab1Binding.inflate(inflater);
    }

    @Override
    protected void initView() {


        ImmersionBar.setTitleBar(this, mBinding.searchBar.layout);

        //按钮背景色
        mBinding.searchBar.btnSearch.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        mBinding.banner.setLoopTime(2000);

        list = new ArrayList<>();
        adapter = new HomeAdapter(R.layout.viewcell_home);
        adapter.setNewInstance(list);
        // Two cells per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        mBinding.recycle.setLayoutManager(gridLayoutManager);
        mBinding.recycle.setAdapter(adapter);
        // BaseQuickAdapter's own listener for taps on a whole cell; i indexes list directly
        // because no header is added to this adapter.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                Bundle bundle = new Bundle();
                bundle.putString("id", list.get(i).getId());
                bundle.putString("img", list.get(i).getImage());
                skipToActivity(ImageTextmsgActivity.class, bundle);
            }
        });
        // Same method name, but this is HomeAdapter's overload taking the project listener, so it
        // does not replace the cell-tap listener above.
        adapter.setOnItemClickListener(new com.jalretec.huabai.ui.listener.OnItemClickListener() {
            @Override
            public void onItemLikeAction(View view, ImagTextBean bean) {
                likeAction(bean);
            }

            @Override
            public void onItemCollectAction(View view, ImagTextBean bean) {
                collectAction(bean);
            }
        });
        mBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh resets the grid to page 1 and reloads the banner; the two requests
                // finish independently.
                getdatalist(true);
                getImages(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getdatalist(false);
            }
        });

        getImages(true);
        getdatalist(true);
    }


    @Override
    protected void initListener() {
        // The empty error consumer keeps an error from going unhandled in RxJava.
        RxView.clicks(mBinding.searchBar.btnSearch)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    // Blank or whitespace-only input shows a toast; otherwise the untrimmed text
                    // is passed on as "keyword".
                    if (mBinding.searchBar.etKeyword.getText().toString().trim().isEmpty()) {
                        ToastUtil.showToast(getContext(), "请输入搜索内容");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("keyword", mBinding.searchBar.etKeyword.getText().toString());
                        skipToActivity(SearchActivity.class, bundle);
                    }
                }, t -> {
                });

        // Page taps reach OnBannerClick, registered in getImages; this view-level listener does
        // nothing.
        mBinding.banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }



    private void getImages(boolean refresh) {
        Map<String, String> options = new HashMap<>();
        // Unlike getdatalist, no page parameter is sent.
        options.put("page_size", "10");
        RetrofitManager.createApi(MineService.class).rx_get_list(options)
                .compose(ErrorHandlingOperator.applyErrorHandling())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(datas -> {
                    // With refresh false, new items would be appended to the current banner items;
                    // every caller here passes true.
                    if (refresh) {
                        bannerList.clear();
                    }
                    for (ImagTextBean item : datas) {
                        bannerList.add(item);
                    }
                    // A new ImageAdapter is built on each success, and the fragment registers as
                    // the banner's lifecycle observer and click listener; the indicator is
                    // removed.
                    mBinding.banner.setAdapter(new ImageAdapter(bannerList)).addBannerLifecycleObserver(this).setOnBannerListener(this).removeIndicator();

                }, throwable -> {
                    ToastUtil.showToast(getContext(), throwable.getMessage());
                    bannerList.clear();
                    // On failure the banner is emptied instead of keeping stale pages.
                    mBinding.banner.setDatas(bannerList);
                });
    }

    private void getdatalist(boolean refresh) {
        Map<String, String> options = new HashMap<>();
        options.put("page_size", "10");
        // Example: after a refresh index is 1, so load-more asks for page 2; on success index
        // becomes 2, and on failure it stays 1, so the next load-more asks for page 2 again.
        options.put("page", String.valueOf(refresh ? 1 : index + 1));
        RetrofitManager.createApi(MineService.class).rx_get_list(options)
                .compose(ErrorHandlingOperator.applyErrorHandling())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(datas -> {
                    // index moves only after a successful response and always matches the page
                    // that was requested.
                    index = refresh ? 1 : index + 1;
                    if (refresh) {
                        list.clear();
                        // The matching spinner is stopped on both the success and the failure
                        // path.
                        mBinding.refresh.finishRefresh();
                    } else {
                        mBinding.refresh.finishLoadMore();
                    }

                    for (ImagTextBean item : datas) {
                        list.add(item);
                    }
                    adapter.notifyDataSetChanged();

                }, throwable -> {
                    ToastUtil.showToast(getContext(), throwable.getMessage());
                    // A failed refresh clears the grid; a failed load-more keeps the pages already
                    // loaded.
                    if (refresh) {
                        list.clear();
                        adapter.notifyDataSetChanged();
                        mBinding.refresh.finishRefresh();
                    } else {
                        mBinding.refresh.finishLoadMore();
                    }
                });
    }


    /**
     * On success the local bean is marked liked and the grid is redrawn, so HomeAdapter shows the
     * highlighted icon; on failure the flag stays 0 and a later tap sends the request again.
     */
    private void likeAction(ImagTextBean bean) {
        RetrofitManager.createApi(MineService.class).rx_get_like(bean.getId())
                .compose(ErrorHandlingOperator.applyErrorHandling())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    bean.setIs_like(1);
                    ToastUtil.showToast(context, "已赞");
                    adapter.notifyDataSetChanged();
                }, throwable -> {
                    ToastUtil.showToast(context, throwable.getMessage());
                });
    }

    /**
     * Same flow as likeAction, but for collecting, and it sets is_coll.
     */
    private void collectAction(ImagTextBean bean) {
        RetrofitManager.createApi(MineService.class).rx_get_coll(bean.getId())
                .compose(ErrorHandlingOperator.applyErrorHandling())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    bean.setIs_coll(1);
                    ToastUtil.showToast(context, "已收藏");
                    adapter.notifyDataSetChanged();
                }, throwable -> {
                    ToastUtil.showToast(context, throwable.getMessage());
                });
    }

    /**
     * position indexes bannerList; the data argument is not used.
     */
    @Override
    public void OnBannerClick(Object data, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("id", bannerList.get(position).getId());
        bundle.putString("img", bannerList.get(position).getImage());
        skipToActivity(ImageTextmsgActivity.class, bundle);
    }
}
