/*
 * Binds each SettingItem to a grid cell with its title and icon. Cell taps go, together with the
 * item, to a listener of the adapter's own interface.
 */
package com.jalretec.huabai.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalretec.huabai.R;
import com.jalretec.huabai.ui.bean.SettingItem;

/** Settings grid cell: icon and title; a tap goes to the own listener with the item. */
public class SettingAdapter extends BaseQuickAdapter<SettingItem, BaseViewHolder> {
    public interface OnItemClickListener {
        void onItemSignClick(View v, int position, SettingItem item);
    }

    private OnItemClickListener listener;

    public SettingAdapter(int style) {
        super(R.layout.viewcell_set_style1);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, SettingItem item) {
        holder.setText(R.id.title, item.getTitle()).setImageResource(R.id.icon, item.getIcon());
        // A tap before a listener is set is ignored. The position is read at tap time, so it
        // follows later moves of the cell.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemSignClick(v, holder.getBindingAdapterPosition(), item);
        });
    }
}
