/*
 * Lists categories, with each row showing a name, an icon chosen by row position and a nested,
 * non-scrolling list of that category's voices. Each bind builds a fresh VoiceAdapter for the row
 * and wraps its four click types, so a click reports both the voice index and the category index
 * to the matching outer listener. The wrappers read the listener fields only at click time, so
 * listeners set after binding still take effect. setSelection marks one voice as playing in just
 * one category row and clears the mark in all other rows.
 */
package com.bratetra.voice.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetra.voice.R;
import com.bratetra.voice.entity.CategoryEntity;
import com.bratetra.voice.listener.OnItemClickListener;
import com.bratetra.voice.listener.OnVoiceItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter {
    private Context context;

    private List<CategoryEntity> categories = new ArrayList<>();
    private LayoutInflater inflater;

    /**
     * Both indexes start at -1, so no row shows a playing voice until setSelection is called.
     */
    private int selectedCategory = -1;
    private int selectedVoice = -1;

    private OnItemClickListener itemClickListener;
    private OnVoiceItemClickListener voiceItemClickListener;

    private OnVoiceItemClickListener voiceShareListener;
    private OnVoiceItemClickListener voiceFavListener;
    private OnVoiceItemClickListener voiceDownloadListener;


    public void setOnVoiceItemClickListener(OnVoiceItemClickListener voiceItemClickListener) {
        this.voiceItemClickListener = voiceItemClickListener;
        notifyDataSetChanged();
    }

    public CategoryAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * Position 1 and every position above 7 fall through to the default icon, so row 1 gets
     * icon_type_paihang, as does row 8.
     */
    private void setCategoryIcon(int position, ImageView iv) {
        int iconRes;
        switch (position) {
            case 0:
                iconRes = R.drawable.icon_type_hot;
                break;
            case 2:
                iconRes = R.drawable.icon_type_funny;
                break;
            case 3:
                iconRes = R.drawable.icon_type_classic;
                break;
            case 4:
                iconRes = R.drawable.icon_type_love;
                break;
            case 5:
                iconRes = R.drawable.icon_type_cartoon;
                break;
            case 6:
                iconRes = R.drawable.icon_type_dj;
                break;
            case 7:
                iconRes = R.drawable.icon_type_singer;
                break;
            default:
                iconRes = R.drawable.icon_type_paihang;
                break;
        }
        iv.setImageResource(iconRes);
    }

    @NonNull
    public CategoryViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_lingsheng_category, parent, false);
        return new CategoryViewHolder(view);
    }

    /**
     * For example, setSelection(2, 5) rebinds all rows: row 2 marks voice 5 as playing, and every
     * other row gets -1.
     */
    public void setSelection(int selectCategory, int selectVoice) {
        this.selectedCategory = selectCategory;
        this.selectedVoice = selectVoice;
        notifyDataSetChanged();
    }

    /**
     * position is captured as final by the click wrappers below, so each wrapper reports the
     * category index the row had when it was bound.
     */
    public void bindViewHolder(@NonNull CategoryViewHolder holder, final int position) {
        final CategoryEntity entity = categories.get(position);
        holder.nameView.setText(entity.getVoiceType());
        setCategoryIcon(position, holder.iconView);
        holder.enterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });

        // A new adapter per bind keeps one row's voices and playing mark from leaking into a
        // recycled holder.
        VoiceAdapter voiceAdapter = new VoiceAdapter(context);
        voiceAdapter.setEntities(entity.getVoice());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        // The voice index comes from the inner list, and position adds the outer row so the
        // listener can find the voice inside its category.
        voiceAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int voicePosition) {
                if (voiceItemClickListener != null) {
                    voiceItemClickListener.onVoiceItemClick(v, voicePosition, position);
                }
            }
        });

        voiceAdapter.setShareClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int voicePosition) {
                if (voiceShareListener != null) {
                    voiceShareListener.onVoiceItemClick(v, voicePosition, position);
                }
            }
        });
        voiceAdapter.setMarkClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int voicePosition) {
                if (voiceFavListener != null) {
                    voiceFavListener.onVoiceItemClick(v, voicePosition, position);
                }
            }
        });
        voiceAdapter.setSettingClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int voicePosition) {
                if (voiceDownloadListener != null) {
                    voiceDownloadListener.onVoiceItemClick(v, voicePosition, position);
                }
            }
        });

        holder.voiceRecyclerView.setLayoutManager(layoutManager);
        holder.voiceRecyclerView.setAdapter(voiceAdapter);
        // Only the selected category row gets the playing index; every other row gets -1.
        voiceAdapter.setPlayingPosition(selectedCategory == position ? selectedVoice : -1);

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setCategories(List<CategoryEntity> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list from setCategories(null) shows as an empty list instead of crashing.
        return categories == null ? 0 : categories.size();
    }

    public void setOnVoiceShareListener(OnVoiceItemClickListener voiceShareListener) {
        this.voiceShareListener = voiceShareListener;
    }

    public void setOnVoiceFavListener(OnVoiceItemClickListener voiceFavListener) {
        this.voiceFavListener = voiceFavListener;
    }

    public void setOnVoiceDownloadListener(OnVoiceItemClickListener voiceDownloadListener) {
        this.voiceDownloadListener = voiceDownloadListener;
    }

    /**
     * The cast holds because onCreateViewHolder only creates CategoryViewHolder instances.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((CategoryViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }


    /**
     * Kept as an inner class because bindViewHolder reads its private fields directly.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private ImageView iconView;
        private LinearLayout enterLayout;
        private RecyclerView voiceRecyclerView;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_category_name);
            iconView = itemView.findViewById(R.id.iv_type_pic);
            enterLayout = itemView.findViewById(R.id.layout_type_enter);
            voiceRecyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }

}
