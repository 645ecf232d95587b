/*
 * Settings screen with a back button and a log out button, both throttled to one tap per second.
 * Log out clears the stored login token before anything else and then hands over to LoginActivity.
 */
package com.jalretec.huabai.ui.activity;

import android.view.LayoutInflater;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding4.view.RxView;
import com.jalretec.huabai.databinding.ActivitySettingBinding;
import com.jalretec.huabai.ui.BaseActivity;
import com.jalretec.huabai.ui.utile.SharedPreUtils;

import java.util.concurrent.TimeUnit;

/** Settings: log out removes the stored token and opens login. */
public class SettingActivity extends BaseActivity<ActivitySettingBinding> {

    @Override
    protected ActivitySettingBinding inflateViewBinding(LayoutInflater inflater) {
        return ActivitySettingBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        ImmersionBar.setTitleBar(this, mBinding.toolbar.llTitle);
        mBinding.toolbar.title.setText("常用设置");
    }

    @Override
    public void initClick() {
        RxView.clicks(mBinding.toolbar.backView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> finish());
        RxView.clicks(mBinding.logout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    // The token is removed first, so later requests no longer send the old token
                    // in their header.
                    SharedPreUtils.getInstance().remove("authtoken");
                    // Login opens with no extras and this screen closes. Other activities on the
                    // back stack are left as they are.
                    skipToActivity(LoginActivity.class, null);
                    finish();
                });
    }
}
