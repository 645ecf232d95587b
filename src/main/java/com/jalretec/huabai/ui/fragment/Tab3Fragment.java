/*
 * Builds a tab page whose tabs come from a category list fetched over the network. initView sets
 * up the title bar, hands the fragmentlist and titles lists to a pager adapter, binds the
 * ViewPager to the tab strip, and then starts getdatalist. On success, getdatalist clears and
 * refills those same two list objects from the response, with one Tab2ChildFragment per category.
 * It then notifies both the tab strip and the adapter. A failed request shows the error message as
 * a toast.
 */
package com.jalretec.huabai.ui.fragment;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jalretec.huabai.R;
import com.jalretec.huabai.databinding.FragmentTab3Binding;
import com.jalretec.huabai.ui.BaseFragment;
import com.jalretec.huabai.ui.adapter.FlowerAdapter;
import com.jalretec.huabai.ui.bean.NewstitleBean;
import com.jalretec.huabai.ui.bean.TitleBean;
import com.jalretec.huabai.ui.utile.ToastUtil;
import com.jalretec.huabai.ui.utile.UtileFragmentadapter;
import com.jalretec.huabai.ui.utile.network.ErrorHandlingOperator;
import com.jalretec.huabai.ui.utile.network.RetrofitManager;
import com.jalretec.huabai.ui.utile.network.api.MineService;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class Tab3Fragment extends BaseFragment<FragmentTab3Binding> {

    private ViewPager viewpage;
    private View view;
    private SlidingTabLayout tabs;
    /**
     * Child pages, one per category, kept index-aligned with titles so that page i sits under tab
     * i.
     */
    private List<Fragment> fragmentlist = new ArrayList<>();
    UtileFragmentadapter utileFragmentadapter;
    /**
     * Tab labels paired with their category ids, rebuilt on every successful response.
     */
    private List<NewstitleBean> titles = new ArrayList<>();

    private FlowerAdapter adapter;
    /**
     * Raw categories from the response; created in initView, so getdatalist must not run before
     * initView.
     */
    private List<TitleBean> list;
    @Override
    protected FragmentTab3Binding inflateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return  FragmentTab3Binding.inflate(inflater);
    }

    @Override
    protected void initView() {
        ImmersionBar.setTitleBar(this, mBinding.toolbar.llTitle);
        mBinding.toolbar.backView.setVisibility(View.GONE);
        mBinding.toolbar.llTitle.setBackgroundColor(getResources().getColor(R.color.nav_color, null));
        mBinding.toolbar.title.setText("简介");
        mBinding.toolbar.title.setTextColor(Color.WHITE);
        // The adapter starts over empty lists, and the legacy user-visible-hint behaviour is kept
        // for the child fragments.
        utileFragmentadapter = new UtileFragmentadapter(getChildFragmentManager(), fragmentlist, titles, FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        mBinding.viewpage.setAdapter(utileFragmentadapter);
        // The tab strip reads its tabs from the pager's adapter, so the adapter must be set before
        // this call.
        mBinding.tabs.setViewPager(mBinding.viewpage);
        list = new ArrayList<>();
        getdatalist(true);
    }

    /**
     * The refresh flag only decides whether list is emptied first. For example, if refresh is
     * false and 3 categories arrive after 3 earlier ones, list holds 6 entries, while titles and
     * fragmentlist always hold just the 3 new ones.
     */
    private void getdatalist(boolean refresh) {
        RetrofitManager.createApi(MineService.class)
                .rx_get_cate_list()
                .compose(ErrorHandlingOperator.<List<TitleBean>>applyErrorHandling())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<TitleBean>>() {
                    @Override
                    public void accept(List<TitleBean> datas) {
                        if (refresh){
                            list.clear();
                        }
                        // Both lists are cleared together so their indices stay aligned; an empty
                        // response leaves no tabs at all.
                        titles.clear();
                        fragmentlist.clear();
                        for (TitleBean item:datas){
                            list.add(item);
                            NewstitleBean newstitleBean = new NewstitleBean(item.getCategory_name(), item.getId());
                            titles.add(newstitleBean);
                        }
                        // One child page per category
                        for (int i=0;i<titles.size();i++){
                            NewstitleBean newstitleBean = titles.get(i);
                            Tab2ChildFragment ta = Tab2ChildFragment.newInstance(newstitleBean.getTitle(),newstitleBean.getChannelId());
                            fragmentlist.add(ta);
                        }

                        // The tab strip and the adapter are notified only after both lists are
                        // complete.
                        mBinding.tabs.notifyDataSetChanged();
                        utileFragmentadapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ToastUtil.showToast(getContext(), throwable.getMessage());
                        // On failure the existing tabs and pages are left as they were; only list
                        // is emptied, and only when refresh is true.
                        if (refresh){
                            list.clear();
                        }
                    }
                });
    }

    @Override
    protected void initListener() {

    }
}
