/*
 * Lets the user edit the nickname. initView loads the current user info and fills the name field.
 * The confirm button runs save(), which posts the field's text to rx_post_update_info and closes
 * the screen on success. Each failure, from the request or from a non-success Result, is shown as
 * a toast and leaves the screen open.
 */
package com.jalretec.huabai.ui.activity;

import android.view.LayoutInflater;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding4.view.RxView;
import com.jalretec.huabai.databinding.ActivityChangeInfoBinding;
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

/** Shows the current nickname and sends a new one through user/update_info. */
public class ChangeInfoActivity extends BaseActivity<ActivityChangeInfoBinding> {

    @Override
    protected ActivityChangeInfoBinding inflateViewBinding(LayoutInflater inflater) {
        return ActivityChangeInfoBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        ImmersionBar.setTitleBar(this, mBinding.toolbar.llTitle);
        mBinding.toolbar.title.setText("修改信息");
        // The field shows the server's nickname once the answer arrives on the main thread.
        RetrofitManager.createApi(MineService.class)
                .rx_get_info()
                .compose(ErrorHandlingOperator.applyErrorHandling())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> mBinding.etName.setText(info.getNickname()),
                        e -> ToastUtil.showToast(context, e.getMessage()));
    }

    @Override
    public void initClick() {
        RxView.clicks(mBinding.toolbar.backView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> finish());
        // throttleFirst drops further taps for one second, so a double tap sends only one request.
        RxView.clicks(mBinding.confirm)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> save());
    }

    private void save() {
        String name = mBinding.etName.getText().toString();
        // An empty name stops here with a prompt and sends no request. A name of only spaces is
        // not empty and is sent.
        if (name.isEmpty()) {
            ToastUtil.showToast(context, "请输入昵称");
            return;
        }
        // The body carries only the nickname key.
        Map<String, String> map = new HashMap<>();
        map.put("nickname", name);
        RetrofitManager.createApi(MineService.class)
                .rx_post_update_info(map)
                .compose(ErrorHandlingOperator.applyErrorHandling())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // The toast comes first, then finish. A failed save keeps the user on this
                    // screen with the text intact.
                    ToastUtil.showToast(context, "修改成功");
                    finish();
                }, e -> ToastUtil.showToast(context, e.getMessage()));
    }
}
