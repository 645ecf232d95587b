/*
 * Lists the items of one category in a two-column grid, and a tap opens ImageTextmsgActivity with
 * the tapped item's id and image. title() and items() are the two hooks SearchActivity overrides.
 * initView uses title() for the toolbar and subscribes to items(), appending the unwrapped list to
 * the list field that the adapter was given.
 */
package com.jalretec.huabai.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.jalretec.huabai.R;
import com.jalretec.huabai.databinding.ActivityCateBinding;
import com.jalretec.huabai.ui.BaseActivity;
import com.jalretec.huabai.ui.adapter.HomeAdapter;
import com.jalretec.huabai.ui.bean.ImagTextBean;
import com.jalretec.huabai.ui.utile.ToastUtil;
import com.jalretec.huabai.ui.utile.network.ErrorHandlingOperator;
import com.jalretec.huabai.ui.utile.network.RetrofitManager;
import com.jalretec.huabai.ui.utile.network.api.MineService;
import com.jalretec.huabai.ui.utile.network.api.Result;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One category (extras id, img, category_name): its items; a tap opens the detail. SearchActivity
 * shows its results the same way.
 */
public class CateActivity extends BaseActivity<ActivityCateBinding> {
    /**
     * Backing list handed to the adapter; results are appended to it, and click positions index
     * into it.
     */
    private final List<ImagTextBean> list = new ArrayList<>();

    @Override
    protected ActivityCateBinding inflateViewBinding(LayoutInflater inflater) {
        return ActivityCateBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        ImmersionBar.setTitleBar(this, mBinding.toolbar.llTitle);
        mBinding.toolbar.title.setText(title());
        HomeAdapter adapter = new HomeAdapter(R.layout.viewcell_home);
        adapter.setNewInstance(list);
        mBinding.recycle.setLayoutManager(new GridLayoutManager(this, 2));
        mBinding.recycle.setAdapter(adapter);
        // The id and image of the tapped entry are read from list at the clicked position and
        // passed on as extras.
        adapter.setOnItemClickListener((a, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", list.get(position).getId());
            bundle.putString("img", list.get(position).getImage());
            skipToActivity(ImageTextmsgActivity.class, bundle);
        });

        // The Result envelope is unwrapped first, so a failed code or a network error ends in the
        // toast instead.
        items().compose(ErrorHandlingOperator.applyErrorHandling())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(datas -> {
                    // Items are appended to the field list and the whole grid is redrawn.
                    list.addAll(datas);
                    adapter.notifyDataSetChanged();
                }, throwable -> ToastUtil.showToast(this, throwable.getMessage()));
    }

    @Override
    public void initClick() {
        mBinding.toolbar.backView.setOnClickListener(v -> finish());
    }

    /**
     * Toolbar text: the category_name extra here, which SearchActivity overrides.
     */
    protected String title() {
        return getIntent().getStringExtra("category_name");
    }

    /**
     * Query for the first page of up to 20 items of the category whose id is in the "id" extra.
     * Only page 1 is requested.
     */
    protected Observable<Result<List<ImagTextBean>>> items() {
        Map<String, String> options = new HashMap<>();
        options.put("cate_id", getIntent().getStringExtra("id"));
        options.put("page", "1");
        options.put("page_size", "20");
        return RetrofitManager.createApi(MineService.class).rx_get_imgs(options);
    }
}
