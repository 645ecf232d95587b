/*
 * Reuses the about layout to show a fixed text from the messageStr string resource under the
 * toolbar title. Unlike AboutActivity, it sends no request. The back button closes the screen and
 * ignores repeat taps within a second.
 */
package com.jalretec.huabai.ui.activity;

import android.view.LayoutInflater;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding4.view.RxView;
import com.jalretec.huabai.R;
import com.jalretec.huabai.databinding.ActivityAboutBinding;
import com.jalretec.huabai.ui.BaseActivity;

import java.util.concurrent.TimeUnit;

/** Messages: a titled text screen on the about layout. */
public class MessageActivity extends BaseActivity<ActivityAboutBinding> {

    @Override
    protected ActivityAboutBinding inflateViewBinding(LayoutInflater inflater) {
        return ActivityAboutBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        ImmersionBar.setTitleBar(this, mBinding.toolbar.llTitle);
        mBinding.toolbar.title.setText("消息");
        // A plain setText, not rich text, so the resource shows as written.
        mBinding.content.setText(getString(R.string.messageStr));
    }

    @Override
    public void initClick() {
        RxView.clicks(mBinding.toolbar.backView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> finish());
    }
}
