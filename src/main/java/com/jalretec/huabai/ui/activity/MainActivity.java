/*
 * Hosts the four tab fragments behind the bottom navigation. A selected menu item is matched to
 * its index. showTab hides every attached fragment, then shows the one tagged with that index,
 * creating and adding it the first time. Fragments stay added once created, so a hidden tab keeps
 * its state.
 */
package com.jalretec.huabai.ui.activity;

import android.view.LayoutInflater;
import android.view.Menu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalretec.huabai.R;
import com.jalretec.huabai.databinding.ActivityMainBinding;
import com.jalretec.huabai.ui.BaseActivity;
import com.jalretec.huabai.ui.fragment.Tab1Fragment;
import com.jalretec.huabai.ui.fragment.Tab2Fragment;
import com.jalretec.huabai.ui.fragment.Tab3Fragment;
import com.jalretec.huabai.ui.fragment.Tab5Fragment;

/** Start screen: the bottom navigation shows one tab fragment at a time and keeps the others alive. */
public class MainActivity extends BaseActivity<ActivityMainBinding> {

    @Override
    protected ActivityMainBinding inflateViewBinding(LayoutInflater inflater) {
        return ActivityMainBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        // A null tint lets the menu icons show their own colors.
        mBinding.navView.setItemIconTintList(null);
        Menu menu = mBinding.navView.getMenu();
        mBinding.navView.setOnItemSelectedListener(item -> {
            for (int i = 0; i < menu.size(); i++) {
                if (menu.getItem(i) == item) {
                    showTab(i);
                }
            }
            return true;
        });
        // The first tab is shown at start, without waiting for a selection.
        showTab(0);
    }

    private void showTab(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Every fragment in the manager is hidden in the same transaction, so only the chosen one
        // stays visible after commit.
        for (Fragment f : fm.getFragments()) {
            transaction.hide(f);
        }
        // Tagged, so fragments restored after a recreation are found instead of added twice.
        Fragment tab = fm.findFragmentByTag("tab" + index);
        if (tab == null) {
            // Index 0 gives Tab1Fragment, 1 gives Tab2Fragment and 2 gives Tab3Fragment. Every
            // other index gives Tab5Fragment.
            tab = index == 0 ? new Tab1Fragment() : index == 1 ? new Tab2Fragment()
                    : index == 2 ? new Tab3Fragment() : new Tab5Fragment();
            transaction.add(R.id.container, tab, "tab" + index);
        }
        transaction.show(tab).commit();
    }
}
