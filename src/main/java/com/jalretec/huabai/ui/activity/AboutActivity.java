/*
 * Shows one rules text fetched from the server. The "title" extra becomes the toolbar text and
 * picks the type sent to rx_get_rules, and the returned content is rendered as rich text into the
 * content view. A failed request or a non-success Result shows its message as a toast. The back
 * button closes the screen and ignores repeat taps within a second.
 */
package com.jalretec.huabai.ui.activity;

import android.view.LayoutInflater;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding4.view.RxView;
import com.jalretec.huabai.databinding.ActivityAboutBinding;
import com.jalretec.huabai.ui.BaseActivity;
import com.jalretec.huabai.ui.utile.ToastUtil;
import com.jalretec.huabai.ui.utile.network.ErrorHandlingOperator;
import com.jalretec.huabai.ui.utile.network.RetrofitManager;
import com.jalretec.huabai.ui.utile.network.api.MineService;
import com.zzhoujay.richtext.RichText;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/** User agreement, privacy policy or about text from index/rules, chosen by the "title" extra. */
public class AboutActivity extends BaseActivity<ActivityAboutBinding> {

    @Override
    protected ActivityAboutBinding inflateViewBinding(LayoutInflater inflater) {
        return ActivityAboutBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        ImmersionBar.setTitleBar(this, mBinding.toolbar.llTitle);
        String title = getIntent().getStringExtra("title");
        mBinding.toolbar.title.setText(title);
        // A title equal to the first literal sends "1" and one equal to the second sends "2". Any
        // other title, null included, sends "3".
        String type = "用户协议".equals(title) ? "1" : "隐私政策".equals(title) ? "2" : "3";
        // The request runs on an io thread, and the rich text is bound on the main thread.
        RetrofitManager.createApi(MineService.class)
                .rx_get_rules(type)
                .compose(ErrorHandlingOperator.applyErrorHandling())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> RichText.from(data.getContent()).bind(this).into(mBinding.content),
                        e -> ToastUtil.showToast(context, e.getMessage()));
    }

    @Override
    public void initClick() {
        RxView.clicks(mBinding.toolbar.backView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> finish());
    }
}
