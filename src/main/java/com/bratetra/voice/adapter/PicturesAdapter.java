/*
 * Shows pictures in a grid of cells sized to fit three across the screen, loading each image from
 * its URL and reporting taps by position to one optional listener. setPictures replaces the whole
 * list and redraws it, and the list stays empty until it is first set.
 */
package com.bratetra.voice.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bratetra.voice.R;
import com.bratetra.voice.entity.PicDetailEntity;
import com.bratetra.voice.listener.OnItemClickListener;
import com.bratetra.voice.util.ScreenUtils;

import java.util.List;

public class PicturesAdapter extends RecyclerView.Adapter {
    private List<PicDetailEntity.PicDetailData> pictures;
    private Context context;

    private LayoutInflater inflater;
    private OnItemClickListener itemClickListener;

    public PicturesAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    @NonNull
    public PicturesViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_pictures, parent, false);
        return new PicturesViewHolder(view);
    }

    /**
     * The context must be an Activity, because the screen width is read through a cast. Width is
     * the screen width minus 20dp, split into three: on a 1080px screen where 20dp is 60px, each
     * cell is (1080 - 60) / 3 = 340px.
     */
    public void bindViewHolder(@NonNull PicturesViewHolder holder, final int position) {
        // three pictures per row
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        params.width = (ScreenUtils.getScreenWidth((Activity) context) - ScreenUtils.dp2px(context, 20.0F)) / 3;
        holder.itemView.setLayoutParams(params);

        PicDetailEntity.PicDetailData entity = pictures.get(position);
        // The same drawable serves as the placeholder while loading and as the image after a
        // failed load.
        Glide.with(context).load(entity.getUrl())
                .placeholder(R.drawable.bg_pictuire_place)
                .error(R.drawable.bg_pictuire_place)
                .into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setPictures(List<PicDetailEntity.PicDetailData> pictures) {
        this.pictures = pictures;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Counts zero until setPictures supplies a list, or after it is given null.
        return pictures == null ? 0 : pictures.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((PicturesViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public static class PicturesViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        public PicturesViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_pic);
        }
    }
}
