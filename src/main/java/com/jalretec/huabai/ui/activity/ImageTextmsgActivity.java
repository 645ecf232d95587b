/*
 * Shows one item's detail, fetched by the "id" extra, and lets the user like or collect it.
 * getData fills the title, rich-text content and image, and sets is_like and is_collect, where 0
 * means not yet done. The click handlers read these flags, so a repeat action only shows a toast.
 * likeAction and collectAction set their flag to 1 and highlight the icon only after the server
 * call succeeds.
 */
package com.jalretec.huabai.ui.activity;

import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;

import com.bumptech.glide.Glide;
import com.jalretec.huabai.R;
import com.jalretec.huabai.databinding.ActivityDetailsBinding;
import com.jalretec.huabai.ui.BaseActivity;
import com.jalretec.huabai.ui.MyApplication;
import com.jalretec.huabai.ui.utile.ToastUtil;
import com.jalretec.huabai.ui.utile.network.ErrorHandlingOperator;
import com.jalretec.huabai.ui.utile.network.RetrofitManager;
import com.jalretec.huabai.ui.utile.network.api.MineService;
import com.jakewharton.rxbinding4.view.RxView;
import com.zzhoujay.richtext.RichText;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ImageTextmsgActivity extends BaseActivity<ActivityDetailsBinding> {
    private String id;
    private String img;
    /**
     * Both flags stay 0 until getData succeeds, so a click before the detail arrives, or after it
     * fails to load, still sends the request.
     */
    private int is_collect;
    private int is_like;

    @Override
    protected ActivityDetailsBinding inflateViewBinding(LayoutInflater inflater) {
        return ActivityDetailsBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        immersionBar.titleBar(mBinding.toolbar.llTitle).init();
        // mutate() gives this view its own copy of the drawable state, so the white filter does
        // not tint other views sharing the same background.
        mBinding.toolbar.backView.getBackground().mutate().setColorFilter(getResources().getColor(R.color.white,null), PorterDuff.Mode.SRC_ATOP);

        mBinding.toolbar.title.setText("详情");
        mBinding.toolbar.title.setTextColor(getColor(R.color.white));

        //打开详情id
        id = getIntent().getStringExtra("id");
        //打开详情的图片
        img = getIntent().getStringExtra("img");

        GradientDrawable cidDrawable = new GradientDrawable();
        cidDrawable.setShape(GradientDrawable.RECTANGLE);
        // The eight values are x/y radius pairs for the top-left, top-right, bottom-right and
        // bottom-left corners, so only the two top corners are rounded, each by 50 px.
        cidDrawable.setCornerRadii(new float[]{50f,50f,50f,50f,0,0,0,0});
        cidDrawable.setColor(getResources().getColor(R.color.white,null));
        mBinding.topCor.setBackground(cidDrawable);

        getData();
    }

    @Override
    public void initClick() {
        //返回
        RxView.clicks(mBinding.toolbar.backView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    finish();
                });

        //点赞
        RxView.clicks(mBinding.favorites.likeAction)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    // Any non-zero is_like counts as already liked and shows a toast instead of
                    // calling the server.
                    if (is_like==0){
                        likeAction();
                    }else {
                        ToastUtil.showToast(context,"你已赞过啦~~");
                    }
                });

        //收藏
        RxView.clicks(mBinding.favorites.collectAction)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    if (is_collect==0){
                        collectAction();
                    }else {
                        ToastUtil.showToast(context,"你已收藏过啦~~");
                    }
                });
    }

    private void getData(){
        RetrofitManager.createApi(MineService.class)
                .rx_get_detail(id)
                .compose(ErrorHandlingOperator.applyErrorHandling())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // The plain content is set first, then RichText renders the same string into
                    // this TextView.
                    mBinding.content.setText(data.getContent());
                    RichText.from(data.getContent())
                            .bind(this)
                            .showBorder(false)
                            .size(Integer.MAX_VALUE,Integer.MIN_VALUE)
                            .into(mBinding.content);

                    mBinding.name.setText(data.getTitle());

                    // Glide is given the application context, so the load is not tied to this
                    // activity's lifecycle.
                    Glide.with(MyApplication.context).load(data.getImage())
                            .into(mBinding.image);

                    is_like = data.getIs_like();
                    is_collect = data.getIs_coll();

                    // Icons follow the flags: 0 shows the normal icon, and any other value shows
                    // the highlighted one.
                    mBinding.favorites.likeIcon.setImageResource(is_like==0?R.mipmap.icon_like_normal:R.mipmap.icon_like_highlight);

                    mBinding.favorites.collectIcon.setImageResource(is_collect==0?R.mipmap.icon_collect_normal:R.mipmap.icon_collect_highlight);
                },e -> {
                    // "登录失败" asks the user to log in; any other load error shows its message.
                    if ("登录失败".equals(e.getMessage())){
                        ToastUtil.showToast(context,"请先登录");
                    }else {
                        ToastUtil.showToast(context,e.getMessage());
                    }
                });
    }

    private void likeAction(){
        RetrofitManager.createApi(MineService.class)
                .rx_get_like(id)
                .compose(ErrorHandlingOperator.applyErrorHandling())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // The flag changes only on success, so after a failed request the next click
                    // tries again.
                    is_like = 1;
                    mBinding.favorites.likeIcon.setImageResource(R.mipmap.icon_like_highlight);
                    ToastUtil.showToast(context,"已赞");
                },e -> {
                    // On failure the flag and icon stay as they were, so the user only sees the
                    // message.
                    ToastUtil.showToast(context,e.getMessage());
                });
    }

    private void collectAction(){
        RetrofitManager.createApi(MineService.class)
                .rx_get_coll(id)
                .compose(ErrorHandlingOperator.applyErrorHandling())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    is_collect = 1;
                    mBinding.favorites.collectIcon.setImageResource(R.mipmap.icon_collect_highlight);
                    // The collected state is kept only in this activity; it lasts until the detail
                    // is loaded again.
                    ToastUtil.showToast(context,"已收藏");
                },e -> {
                    ToastUtil.showToast(context,e.getMessage());
                });
    }
}
