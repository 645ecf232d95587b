/*
 * Shows one category's content as a gallery banner, with the selected item's title and rich-text
 * body below it. newInstance stores two string arguments, and initView reads them back.
 * getdatalist then sends the second argument as cate_id and loads up to 20 items from page 1.
 * After loading, the first item's title and content are shown. Each page selection shows the
 * matching item from list, which also backs the banner adapter.
 */
package com.jalretec.huabai.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalretec.huabai.databinding.FragmentTab2ChildBinding;
import com.jalretec.huabai.ui.BaseFragment;
import com.jalretec.huabai.ui.adapter.HomeAdapter;
import com.jalretec.huabai.ui.adapter.ImageAdapter;
import com.jalretec.huabai.ui.bean.ImagTextBean;
import com.jalretec.huabai.ui.utile.ToastUtil;
import com.jalretec.huabai.ui.utile.network.ErrorHandlingOperator;
import com.jalretec.huabai.ui.utile.network.RetrofitManager;
import com.jalretec.huabai.ui.utile.network.api.MineService;
import com.youth.banner.listener.OnPageChangeListener;
import com.zzhoujay.richtext.RichText;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A simple {@link BaseFragment} subclass.
 * Use the {@link Tab2ChildFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class Tab2ChildFragment extends BaseFragment<FragmentTab2ChildBinding> {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    /**
     * Sent as cate_id on every list request; stays null when the fragment was built without
     * arguments.
     */
    private String mParam2;

    private HomeAdapter adapter;
    private List<ImagTextBean> list;

    private HomeAdapter horizontalAdapter;
    private List<ImagTextBean> horizontalList;

    public Tab2ChildFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment Tab2ChildFragment.
     */
    public static Tab2ChildFragment newInstance(String param1, String param2) {
        // Values are passed through setArguments because the system keeps arguments when it
        // recreates a fragment, while constructor fields would be lost.
        Tab2ChildFragment fragment = new Tab2ChildFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentTab2ChildBinding inflateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentTab2ChildBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Switches the banner to a gallery style that shows the neighbouring pages beside the
        // current one.
        mBinding.banner.setBannerGalleryMZ(50, 0.8f);

        list = new ArrayList<ImagTextBean>();
        // Must run after list is created, because the response callback clears and fills it.
        getdatalist(true);
    }

    @Override
    protected void initListener() {
        mBinding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Banner page positions match list indices because the banner adapter is built
                // from this same list.
                ImagTextBean bean = list.get(position);
                mBinding.tvTitle.setText(bean.getTitle());
                // Same rendering chain as the first item in getdatalist, so a selected page looks
                // the same as the initial one.
                RichText.from(bean.getContent())
                        .bind(this)
                        .showBorder(false)
                        .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                        .into(mBinding.content);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void getdatalist(boolean refresh) {
        Map<String, String> options = new HashMap<>();
        options.put("page_size", "20");
        // Always page 1, so refresh true and false fetch the same items; with false they would be
        // appended to the current list.
        options.put("page", "1");
        options.put("cate_id", mParam2);
        RetrofitManager.createApi(MineService.class).rx_get_list_content(options)
                .compose(ErrorHandlingOperator.applyErrorHandling())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(datas -> {
                    if (refresh) {
                        list.clear();
                    }

                    for (ImagTextBean item : datas) {
                        list.add(item);
                    }

                    // The adapter is rebuilt on each success, and the lifecycle observer ties
                    // banner playback to this fragment.
                    mBinding.banner.setAdapter(new ImageAdapter(list))
                            .addBannerLifecycleObserver(this)
                            .removeIndicator();

                    // An empty response leaves the previous title and content on screen.
                    if (!list.isEmpty()) {
                        mBinding.tvTitle.setText(list.get(0).getTitle());
                        RichText.from(list.get(0).getContent())
                                .bind(this)
                                .showBorder(false)
                                .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                                .into(mBinding.content);
                    }
                }, throwable -> {
                    ToastUtil.showToast(getContext(), throwable.getMessage());
                    if (refresh) {
                        list.clear();
                    }
                });
    }
}
