/*
 * Binds a TitleBean to a grid cell, writing the category name into the title view and loading the
 * image URL with Glide into the icon view.
 */
package com.jalretec.huabai.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalretec.huabai.R;
import com.jalretec.huabai.ui.MyApplication;
import com.jalretec.huabai.ui.bean.TitleBean;

/** Category grid cell: name and image. */
public class CateAdapter extends BaseQuickAdapter<TitleBean, BaseViewHolder> {
    public CateAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, TitleBean bean) {
        holder.setText(R.id.title, bean.getCategory_name());
        ImageView icon = holder.getView(R.id.icon);
        // Glide is tied to the application context, so loads are not cancelled along with the
        // hosting screen.
        Glide.with(MyApplication.context).load(bean.getImage()).into(icon);
    }
}
