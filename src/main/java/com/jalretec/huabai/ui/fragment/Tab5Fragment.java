/*
 * Shows the user's profile page: a four-column grid of setting shortcuts, a seven-cell sign-in
 * row, like and collect counters, and a sign-in button. initView fills both grids with fixed
 * entries, and initListener attaches throttled click handlers to them, so it depends on the two
 * adapters created in initView. Each time the fragment starts, getInfo loads the user's name,
 * avatar, counts and sign-in flag. The is_check field is shared by all these paths: while it is 0,
 * the button or any sign-in cell calls checkIn, which sets it to 1 on success and shows a
 * confirmation dialog.
 */
package com.jalretec.huabai.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.jalretec.huabai.R;
import com.jalretec.huabai.databinding.FragmentTab5Binding;
import com.jalretec.huabai.ui.BaseFragment;
import com.jalretec.huabai.ui.activity.AboutActivity;
import com.jalretec.huabai.ui.activity.ChangeInfoActivity;
import com.jalretec.huabai.ui.activity.CollectListActivity;
import com.jalretec.huabai.ui.activity.LoginActivity;
import com.jalretec.huabai.ui.activity.MessageActivity;
import com.jalretec.huabai.ui.activity.SettingActivity;
import com.jalretec.huabai.ui.adapter.SettingAdapter;
import com.jalretec.huabai.ui.adapter.SignInAdapter;
import com.jalretec.huabai.ui.bean.CheckInfo;
import com.jalretec.huabai.ui.bean.SettingItem;
import com.jalretec.huabai.ui.bean.UserInfo;
import com.jalretec.huabai.ui.utile.SharedPreUtils;
import com.jalretec.huabai.ui.utile.ToastUtil;
import com.jalretec.huabai.ui.utile.network.ErrorHandlingOperator;
import com.jalretec.huabai.ui.utile.network.RetrofitManager;
import com.jalretec.huabai.ui.utile.network.api.MineService;
import com.google.android.material.button.MaterialButton;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding4.view.RxView;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class Tab5Fragment extends BaseFragment<FragmentTab5Binding>{

    private SignInAdapter signInAdapter;
    private SettingAdapter adapter;
    /**
     * Sign-in state: 0 means not signed in, and any other value counts as signed in. getInfo sets
     * it from the server, and checkIn sets it to 1.
     */
    private int is_check;

    @Override
    protected FragmentTab5Binding inflateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentTab5Binding.inflate(inflater);
    }

    @Override
    protected void initView() {
        ImmersionBar.setTitleBar(this, mBinding.toolbar);

        // Four columns, so the five shortcuts below lay out as a row of four and then a row of
        // one.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        mBinding.recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new SettingAdapter(1);
        mBinding.recyclerView.setAdapter(adapter);
        adapter.addData(new SettingItem("修改信息", R.mipmap.icon_set_information, true,
                ChangeInfoActivity.class));
        // The three entries that open AboutActivity differ only by the title, which the click
        // handler in initListener passes on in the bundle.
        adapter.addData(new SettingItem("隐私政策",R.mipmap.icon_set_about, true,
                AboutActivity.class));
        adapter.addData(new SettingItem("用户协议",R.mipmap.icon_set_about, true,
                AboutActivity.class));
        adapter.addData(new SettingItem("关于我们",R.mipmap.icon_set_help, true,
                AboutActivity.class));
        adapter.addData(new SettingItem("常用设置",R.mipmap.icon_set_up, true,
                SettingActivity.class));

        // Seven columns keep all seven sign-in cells on one row.
        GridLayoutManager signin = new GridLayoutManager(getContext(),7);
        mBinding.sign.signInRecyclerView.setLayoutManager(signin);
        signInAdapter = new SignInAdapter();
        mBinding.sign.signInRecyclerView.setAdapter(signInAdapter);
        // This empty handler is set again with a real one in initListener.
        signInAdapter.setOnItemClickListener(new SignInAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

            }
        });
        // Fixed seven-day sign-in row
        signInAdapter.addData(new CheckInfo.CheckModel("3",1));
        signInAdapter.addData(new CheckInfo.CheckModel("2",1));
        signInAdapter.addData(new CheckInfo.CheckModel("1",1));
        signInAdapter.addData(new CheckInfo.CheckModel("0",0));
        signInAdapter.addData(new CheckInfo.CheckModel("1",0));
        signInAdapter.addData(new CheckInfo.CheckModel("2",0));
        signInAdapter.addData(new CheckInfo.CheckModel("3",0));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The profile is fetched again on every start, so values edited in another screen show up
        // when the user comes back.
        getInfo();
    }

    @Override
    protected void initListener() {
        RxView.clicks(mBinding.userInfo.avatarInfo)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    // An empty stored token sends the user to the login screen; any other token
                    // opens the profile editor.
                    String token = SharedPreUtils.getInstance().getString("authtoken");
                    if (token.isEmpty()) {
                        skipToActivity(LoginActivity.class, null);
                    } else {
                        skipToActivity(ChangeInfoActivity.class, null);
                    }
                });
        RxView.clicks(mBinding.setBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(unit -> skipToActivity(SettingActivity.class, null));

        RxView.clicks(mBinding.message)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> skipToActivity(MessageActivity.class, null));

        // This gates on the last known is_check, so a second tap after a successful sign-in shows
        // a toast instead of calling the server again.
        RxView.clicks(mBinding.sign.confirm)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    if (is_check==0){
                        checkIn();
                    }else{
                        ToastUtil.showToast(context,"你已签过到啦~");
                    }

                });

        // The clicked item's own class is the target screen, and its title goes along in the
        // bundle.
        adapter.setOnItemClickListener(new SettingAdapter.OnItemClickListener() {
            @Override
            public void onItemSignClick(View v, int position, SettingItem item) {
                Bundle bundle = new Bundle();
                bundle.putString("title",item.getTitle());
                skipToActivity(item.getClazz(),bundle);
            }
        });

        signInAdapter.setOnItemClickListener(new SignInAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // A sign-in cell tap behaves like the button, and when already signed in it also
                // resets the button label.
                if (is_check==0){
                    checkIn();
                }else{
                    mBinding.sign.confirm.setText("已签到");
                    ToastUtil.showToast(context,"你已签过到啦~");
                }
            }
        });


        // The collect and like shortcuts open the same list screen and differ only in the title
        // and type values they pass.
        RxView.clicks(mBinding.collect.collectAction)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    Bundle data = new Bundle();
                    data.putString("title","收藏");
                    data.putString("type","1");
                    skipToActivity(CollectListActivity.class,data);
                });

        RxView.clicks(mBinding.collect.likeAction)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    Bundle data = new Bundle();
                    data.putString("title","点赞");
                    data.putString("type","");
                    skipToActivity(CollectListActivity.class,data);
                });

    }

    /**
     * The response string is ignored. Success updates is_check and the label locally without
     * calling getInfo, so the counters stay as they were until the next start.
     */
    private void checkIn() {
        RetrofitManager.createApi(MineService.class)
                .rx_get_checkin()
                .compose(ErrorHandlingOperator.<String>applyErrorHandling())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        is_check = 1;
                        mBinding.sign.confirm.setText("已签到");
                        showDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ToastUtil.showToast(context, throwable.getMessage());
                    }
                });
    }

    /**
     * The confirm button in the dialog layout only dismisses it. The mask is ARGB #CC000000, which
     * is black at about 80% opacity.
     */
    private void showDialog() {
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_sign_suc) {
            @Override
            public void onBind(CustomDialog customDialog, View v) {
                MaterialButton confirm = v.findViewById(R.id.confirm);
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                });
            }
        }).setMaskColor(Color.parseColor("#CC000000"));
    }


    /**
     * Runs on the io scheduler and delivers to the main thread, so the view updates below are made
     * on the UI thread. A failure shows a toast and leaves the previous values and is_check
     * unchanged.
     */
    private void getInfo() {
        RetrofitManager.createApi(MineService.class)
                .rx_get_info()
                .compose(ErrorHandlingOperator.<UserInfo>applyErrorHandling())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo userInfo) {
                        mBinding.userInfo.textViewUsername.setText(userInfo.getNickname());
                        Glide.with((Context) context).load(userInfo.getAvatar())
                                .placeholder(R.mipmap.headimg)
                                .into(mBinding.userInfo.iconUser);

                        mBinding.collect.likeNum.setText(userInfo.getLikenum());
                        mBinding.collect.collNum.setText(userInfo.getCollnum());
                        // The button label is derived from the server flag: 0 gives the prompt to
                        // sign in, and anything else shows that sign-in is done.
                        is_check = userInfo.getIs_check();
                        if (is_check==0){
                            mBinding.sign.confirm.setText("立即签到");
                        }else{
                            mBinding.sign.confirm.setText("已签到");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ToastUtil.showToast(context, throwable.getMessage());
                    }
                });
    }

}
