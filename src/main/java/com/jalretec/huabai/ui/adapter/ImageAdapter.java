/*
 * Feeds ImagTextBean items to a Banner carousel: each page inflates viewcell_page and shows the
 * item's image through Glide, center-cropped and then rounded by 20 pixels, with the application
 * context given to Glide.
 */
package com.jalretec.huabai.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalretec.huabai.R;
import com.jalretec.huabai.ui.MyApplication;
import com.jalretec.huabai.ui.bean.ImagTextBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<ImagTextBean, ImageAdapter.BannerViewHolder> {
    public ImageAdapter(List<ImagTextBean> list) {
        super(list);
    }


    @Override
    public BannerViewHolder onCreateHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with the parent for its layout params but not attached, because the banner's
        // RecyclerView attaches the holder view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.viewcell_page, viewGroup, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, ImagTextBean data, int position, int size) {
        // position and size are ignored; a page shows only the bound item's image.
        holder.bind(data);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        private final ImageView icon;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once when the holder is created and reused on every rebind.
            icon = itemView.findViewById(R.id.icon);
        }

        public void bind(ImagTextBean data) {
            Glide.with(MyApplication.context)
                    .load(data.getImage())
                    .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(20))))
                    .into(icon);
        }
    }
}
