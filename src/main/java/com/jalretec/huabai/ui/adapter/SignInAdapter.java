/*
 * Binds one CheckModel per cell: its day label goes into the date view and its flag picks the cell
 * background. Cell taps go to a listener of the adapter's own interface.
 */
package com.jalretec.huabai.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalretec.huabai.R;
import com.jalretec.huabai.ui.bean.CheckInfo;

/** Seven-day sign-in row; days whose flag is 1 show the highlighted icon. */
public class SignInAdapter extends BaseQuickAdapter<CheckInfo.CheckModel, BaseViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    private OnItemClickListener listener;

    public SignInAdapter() {
        super(R.layout.include_sign_item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, CheckInfo.CheckModel item) {
        // Only a flag of exactly 1 highlights the cell; 0 or any other value shows the normal
        // icon.
        holder.setText(R.id.date, item.day).setImageResource(R.id.sign_item_bg,
                item.isCheck == 1 ? R.mipmap.icon_sign_highlight : R.mipmap.icon_sign_normal);
        holder.itemView.setOnClickListener(v -> {
            // Without a listener, taps are ignored.
            if (listener != null) listener.onItemClick(v, holder.getBindingAdapterPosition());
        });
    }
}
