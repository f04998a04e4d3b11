/*
 * Shows a list of VoiceEntity rows in a RecyclerView and reveals a hidden action strip on one row
 * only: the row at the chosen playing position, and only while its entity reports isPlay.
 * setEntities supplies the data and setPlayingPosition picks the row, and each of them rebinds
 * every row. The generic RecyclerView callbacks delegate to inflateViewHolder and bindViewHolder.
 * bindViewHolder wires four click areas to four optional listeners, and each listener is called
 * with the row's position.
 */
package com.bratetra.voice.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetra.voice.R;
import com.bratetra.voice.entity.VoiceEntity;
import com.bratetra.voice.listener.OnItemClickListener;

import java.util.List;

public class VoiceAdapter extends RecyclerView.Adapter {

    /**
     * Null until setEntities is called. Meanwhile getItemCount reports 0, so no row is bound
     * against a null list.
     */
    private List<VoiceEntity> entities;

    private Context context;
    private LayoutInflater inflater;

    /**
     * Adapter position whose hidden layout may show. -1 matches no bound position, so no row shows
     * the strip until setPlayingPosition is called.
     */
    private int playingPosition = -1;

    /**
     * Any of these listeners may stay null, and the matching click is then ignored. They are read
     * at click time, so a listener set after binding still takes effect.
     */
    private OnItemClickListener shareClickListener;
    private OnItemClickListener markClickListener;
    private OnItemClickListener settingClickListener;
    private OnItemClickListener itemClickListener;

    public VoiceAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    private void hideHiddenLayout(VoiceViewHolder holder) {
        holder.hiddenLayout.setVisibility(View.GONE);
    }

    private void showHiddenLayout(VoiceViewHolder holder) {
        holder.hiddenLayout.setVisibility(View.VISIBLE);
    }

    @NonNull
    public VoiceViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflateView = inflater.inflate(R.layout.item_lingsheng_voice, parent, false);
        return new VoiceViewHolder(inflateView);
    }

    /**
     * Rebinds every row, not just the old and new positions, so the previously expanded row
     * collapses as well.
     */
    public void setPlayingPosition(int position) {
        this.playingPosition = position;
        notifyDataSetChanged();
    }

    public void bindViewHolder(@NonNull VoiceViewHolder holder, final int position) {
        VoiceEntity entity = entities.get(position);
        holder.titleView.setText(entity.getVoiceName());
        holder.playCountView.setText(entity.getPlayCount());
        holder.playTimeView.setText("" + entity.getPlayTime());
        // The displayed numbering is one-based: position 0 shows "1".
        holder.positionView.setText((position + 1) + "");
        // TextUtils.isEmpty treats both null and "" as empty, and either one shows the fallback
        // text 未知.
        holder.artistView.setText(TextUtils.isEmpty(entity.getArtist()) ? "未知" : entity.getArtist());

        // Both conditions must hold. The else branch matters because holders are recycled: a view
        // that once showed the strip must hide it again when reused for another row.
        if (playingPosition == position && entity.isPlay()) {
            showHiddenLayout(holder);
        } else {
            hideHiddenLayout(holder);
        }

        // Each handler captures the position passed to this bind, so its callback reports the
        // position from the last time this view was bound.
        holder.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareClickListener != null) {
                    shareClickListener.onItemClick(v, position);
                }
            }
        });
        holder.markLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (markClickListener != null) {
                    markClickListener.onItemClick(v, position);
                }
            }
        });

        holder.settingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingClickListener != null) {
                    settingClickListener.onItemClick(v, position);
                }
            }
        });
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }

    /**
     * Looks up each child view once when the row is inflated, so binding only sets text,
     * visibility and listeners.
     */
    public static class VoiceViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout itemLayout;
        private TextView positionView;
        private TextView playTimeView;
        private TextView playCountView;
        private TextView artistView;
        private TextView titleView;

        private LinearLayout hiddenLayout;
        private LinearLayout shareLayout;
        private LinearLayout markLayout;
        private LinearLayout settingLayout;

        public VoiceViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_voice_list_title);
            artistView = itemView.findViewById(R.id.tv_voice_list_artist);
            positionView = itemView.findViewById(R.id.tv_voice_position);
            playCountView = itemView.findViewById(R.id.tv_play_count);
            playTimeView = itemView.findViewById(R.id.tv_play_time);

            itemLayout = itemView.findViewById(R.id.layout_item);
            hiddenLayout = itemView.findViewById(R.id.layout_hide_view);

            shareLayout = itemView.findViewById(R.id.layout_share);
            markLayout = itemView.findViewById(R.id.layout_mark);
            settingLayout = itemView.findViewById(R.id.layout_setting);
        }
    }

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Keeps the given list itself, not a copy, and rebinds all rows. Later changes to that list
     * show only after another notify.
     */
    public void setEntities(List<VoiceEntity> entities) {
        this.entities = entities;
        notifyDataSetChanged();
    }

    public void setShareClickListener(OnItemClickListener listener) {
        this.shareClickListener = listener;
    }

    public void setMarkClickListener(OnItemClickListener listener) {
        this.markClickListener = listener;
    }

    public void setSettingClickListener(OnItemClickListener listener) {
        this.settingClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((VoiceViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }
}
