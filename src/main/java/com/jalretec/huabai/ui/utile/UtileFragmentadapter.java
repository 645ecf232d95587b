package com.jalretec.huabai.ui.utile;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jalretec.huabai.ui.bean.NewstitleBean;

import java.util.List;

/** Pages the given fragments, titled by the given beans; both lists may change in place. */
public class UtileFragmentadapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments;
    private final List<NewstitleBean> titles;

    public UtileFragmentadapter(FragmentManager fm, List<Fragment> fragments, List<NewstitleBean> titles, int behavior) {
        super(fm, behavior);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position).getTitle();
    }

    // Pages are rebuilt on every notifyDataSetChanged, since the lists are refilled in place.
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
