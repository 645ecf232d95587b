/*
 * Logs the user in with a username and password. initClick wires every button with a one-second
 * throttle: back closes the screen, register opens ZhuceActivity, and the two agreement links open
 * AboutActivity with a "title" extra. login validates the input, sends it to rx_get_login, stores
 * the returned token and opens MainActivity.
 */
package com.jalretec.huabai.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.jalretec.huabai.R;
import com.jalretec.huabai.databinding.ActivityLoginBinding;
import com.jalretec.huabai.ui.BaseActivity;
import com.jalretec.huabai.ui.utile.SharedPreUtils;
import com.jalretec.huabai.ui.utile.ToastUtil;
import com.jalretec.huabai.ui.utile.network.ErrorHandlingOperator;
import com.jalretec.huabai.ui.utile.network.RetrofitManager;
import com.jalretec.huabai.ui.utile.network.api.MineService;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    @Override
    protected ActivityLoginBinding inflateViewBinding(LayoutInflater inflater) {
        return ActivityLoginBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        ImmersionBar.setTitleBar(LoginActivity.this, mBinding.toolbar.llTitle);
        //导航栏颜色
        mBinding.toolbar.llTitle.setBackgroundColor(getResources().getColor(R.color.nav_color, null));
        //返回键
        mBinding.toolbar.backView.setVisibility(View.GONE);
    }

    @Override
    public void initClick() {
        //返回
        RxView.clicks(mBinding.back)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    finish();
                });
        //立即注册
        RxView.clicks(mBinding.Reg)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    skipToActivity(ZhuceActivity.class, null);
                });
        //登录
        RxView.clicks(mBinding.login)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    login();
                });
        //跳转用户协议
        RxView.clicks(mBinding.agreement.xieyi)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    // Both agreement links open the same AboutActivity; only the "title" extra
                    // differs between them.
                    Intent intent = new Intent(context, AboutActivity.class);
                    intent.putExtra("title", "用户协议");
                    startActivity(intent);
                });
        //跳转隐私政策
        RxView.clicks(mBinding.agreement.yinsi)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    Intent intent = new Intent(context, AboutActivity.class);
                    intent.putExtra("title", "隐私政策");
                    startActivity(intent);
                });
    }

    /**
     * The checks run in order: username, password, then agreement. The first that fails shows its
     * toast and returns before any request. Only an empty string is rejected, so input made only
     * of spaces passes.
     */
    private void login() {
        //账号
        if (mBinding.etUsername.getText().toString().isEmpty()) {
            ToastUtil.showToast(context, "请输入用户名");
            return;
        }

        //密码
        if (mBinding.etAuthcode.getText().toString().isEmpty()) {
            ToastUtil.showToast(context, "请输入密码");
            return;
        }

        // Login is refused until the agreement checkbox is ticked, even with both fields filled.
        if (!mBinding.agreement.checkbox.isChecked()) {
            ToastUtil.showToast(context, "请阅读并同意服务条款和隐私政策");
            return;
        }

        // The "username" and "password" keys are the parameter names sent to rx_get_login, with
        // the text taken as typed.
        Map<String, String> map = new HashMap<>();
        map.put("username", mBinding.etUsername.getText().toString());
        map.put("password", mBinding.etAuthcode.getText().toString());

        RetrofitManager.createApi(MineService.class)
                .rx_get_login(map)
                .compose(ErrorHandlingOperator.applyErrorHandling())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    //保存token
                    SharedPreUtils.getInstance().putString("authtoken", data.getToken());
                    // The token is saved before MainActivity is opened.
                    skipToActivity(MainActivity.class, null);
                }, e -> {
                    // A failed login shows the error message and leaves both fields as typed, so
                    // the user can retry.
                    ToastUtil.showToast(context, e.getMessage());
                });
    }
}
