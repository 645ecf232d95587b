/*
 * Binds a TitleBean to a list cell by writing its category name into the title view. The caller
 * supplies the layout, and no image is loaded.
 */
package com.jalretec.huabai.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalretec.huabai.R;
import com.jalretec.huabai.ui.bean.TitleBean;

/** Category list cell showing the category name. */
public class FlowerAdapter extends BaseQuickAdapter<TitleBean, BaseViewHolder> {
    public FlowerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, TitleBean bean) {
        holder.setText(R.id.title, bean.getCategory_name());
    }
}
