/*
 * Registers an account. The register button, throttled to one tap per second, runs register(). It
 * checks the three fields in order and stops at the first failed check with a toast. Only when all
 * checks pass does it post the username and password to rx_post_register. Success shows a toast
 * and closes the screen; any failure shows the error message and keeps the screen open.
 */
package com.jalretec.huabai.ui.activity;

import android.view.LayoutInflater;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding4.view.RxView;
import com.jalretec.huabai.databinding.ActivityZhuceBinding;
import com.jalretec.huabai.ui.BaseActivity;
import com.jalretec.huabai.ui.utile.ToastUtil;
import com.jalretec.huabai.ui.utile.network.ErrorHandlingOperator;
import com.jalretec.huabai.ui.utile.network.RetrofitManager;
import com.jalretec.huabai.ui.utile.network.api.MineService;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Register screen: checks the fields, sends login/register and returns to login. */
public class ZhuceActivity extends BaseActivity<ActivityZhuceBinding> {

    @Override
    protected ActivityZhuceBinding inflateViewBinding(LayoutInflater inflater) {
        return ActivityZhuceBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        ImmersionBar.setTitleBar(this, mBinding.toolbar.llTitle);
        mBinding.toolbar.title.setText("注册");
    }

    @Override
    public void initClick() {
        RxView.clicks(mBinding.toolbar.backView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> finish());
        RxView.clicks(mBinding.regBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> register());
    }

    private void register() {
        String name = mBinding.etUsername.getText().toString();
        String pwd = mBinding.etPwd.getText().toString();
        // Checks run in this order: name present, both passwords present, passwords equal. For
        // example, an empty name gives the first prompt even if the passwords differ.
        if (name.isEmpty()) {
            ToastUtil.showToast(context, "请输入用户名");
            return;
        }
        if (pwd.isEmpty() || mBinding.etAuthpwd.getText().toString().isEmpty()) {
            ToastUtil.showToast(context, "请输入密码");
            return;
        }
        // Compared exactly, with no trimming, so "abc" and "abc " count as different.
        if (!pwd.equals(mBinding.etAuthpwd.getText().toString())) {
            ToastUtil.showToast(context, "两次密码不一致");
            return;
        }
        // Only the first password goes into the body; the confirmation field is never sent.
        Map<String, String> map = new HashMap<>();
        map.put("username", name);
        map.put("password", pwd);
        RetrofitManager.createApi(MineService.class)
                .rx_post_register(map)
                .compose(ErrorHandlingOperator.applyErrorHandling())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    ToastUtil.showToast(context, "注册成功");
                    // Closing returns to the screen below this one on the back stack.
                    finish();
                }, e -> ToastUtil.showToast(context, e.getMessage()));
    }
}
