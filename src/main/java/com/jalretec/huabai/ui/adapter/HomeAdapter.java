/*
 * Binds each ImagTextBean into a grid cell: title, optional subtitle, an image that Glide
 * center-crops and rounds, and like and collect icons chosen from the bean's is_like and is_coll
 * flags. Taps on the like and collect areas are throttled to one per second. A tap is passed to
 * the listener from setOnItemClickListener only while the matching flag is 0; otherwise a toast
 * says the action is already done. Tab1Fragment's listener sets the flag to 1 and refreshes the
 * list, so the icon flips on the next bind.
 */
package com.jalretec.huabai.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalretec.huabai.R;
import com.jalretec.huabai.ui.MyApplication;
import com.jalretec.huabai.ui.bean.ImagTextBean;
import com.jalretec.huabai.ui.listener.OnItemClickListener;
import com.jalretec.huabai.ui.utile.ToastUtil;
import com.jakewharton.rxbinding4.view.RxView;

import java.util.concurrent.TimeUnit;

public class HomeAdapter extends BaseQuickAdapter<ImagTextBean, BaseViewHolder> {
    /**
     * Receives like and collect taps; while it is null, taps on items not yet liked or collected
     * do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public HomeAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder holder, ImagTextBean bean) {
        // Title and icon use the required getView lookup, so the cell layout must contain them;
        // the other views use findView and are null-checked so layouts without them still bind.
        holder.setText(R.id.title, bean.getTitle());
        ImageView iconView = holder.getView(R.id.icon);

        TextView subTitleView = holder.findView(R.id.subTitle);
        if (subTitleView != null) {
            subTitleView.setText(bean.getDescribe());
        }


        //参数是context
        Glide.with(MyApplication.context)
                .load(bean.getImage())
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(20))))
                .into(iconView);

        ImageView like_icon = holder.findView(R.id.like_icon);
        ImageView collect_icon = holder.findView(R.id.collect_icon);

        if (like_icon != null) {
            // Any nonzero is_like counts as liked: 0 picks the normal icon, while 1 or 2 both pick
            // the highlighted one.
            like_icon.setImageResource(bean.getIs_like() == 0 ? R.mipmap.icon_like_normal : R.mipmap.icon_like_highlight);
        }

        if (collect_icon != null) {
            collect_icon.setImageResource(bean.getIs_coll() == 0 ? R.mipmap.icon_collect_normal : R.mipmap.icon_collect_highlight);
        }


        LinearLayout like_linearLayout = holder.findView(R.id.like_action);
        LinearLayout collect_linearLayout = holder.findView(R.id.collect_action);

        if (like_linearLayout != null) {
            // throttleFirst lets the first click through and drops the others within the next
            // second, so a quick double tap sends only one request.
            RxView.clicks(like_linearLayout)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(unit -> {
                        // The flag is read when the click happens, not at bind time, so once a
                        // like has succeeded and set is_like to 1 the toast shows instead.
                        if(bean.getIs_like() == 0){
                            if (mOnItemClickListener != null)
                                mOnItemClickListener.onItemLikeAction(like_linearLayout, bean);
                        }
                        else{
                            ToastUtil.showToast(getContext(), "你已赞过啦~~");
                        }
                    });
        }
        if (collect_linearLayout != null) {
            RxView.clicks(collect_linearLayout)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(unit -> {
                        if(bean.getIs_coll() == 0){
                            if (mOnItemClickListener != null)
                                mOnItemClickListener.onItemCollectAction(collect_linearLayout, bean);
                        }
                        else{
                            ToastUtil.showToast(getContext(), "你已收藏过啦~~");
                        }

                    });
        }
    }
}
