/*
 * Shows voice records as numbered rows with title and artist. Each row has three action buttons
 * (set, mark, share), and each button reports the row position to its own listener. The buttons
 * appear on at most one row: the row matching selectedPosition, and only while actionsVisible is
 * true. The two state setters only store values and do not refresh the list, so the caller must
 * call notifyDataSetChanged for a change to show.
 */
package com.bratetra.voice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetra.voice.R;
import com.bratetra.voice.listener.OnItemClickListener;
import com.bratetra.voice.entity.VoiceRecord;

import java.util.List;

public class MusicListAdapter extends BaseAdapter {

    /**
     * Defaults to the first row, but no buttons show until actionsVisible is set to true.
     */
    private int selectedPosition = 0;
    private boolean actionsVisible = false;

    private LayoutInflater inflater;
    private List<VoiceRecord> musicList;
    private OnItemClickListener setListener;
    private OnItemClickListener markListener;
    private OnItemClickListener shareListener;
    private Context context;

    public MusicListAdapter(Context context, List<VoiceRecord> list) {
        this.musicList = list;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * One of these two helpers runs on every bind, because a recycled row may still carry the
     * visible buttons of a row bound earlier.
     */
    private void hideActions(MusicViewHolder holder) {
        holder.shareLayout.setVisibility(View.GONE);
        holder.markLayout.setVisibility(View.GONE);
        holder.setLayout.setVisibility(View.GONE);
    }

    private void showActions(MusicViewHolder holder) {
        holder.shareLayout.setVisibility(View.VISIBLE);
        holder.markLayout.setVisibility(View.VISIBLE);
        holder.setLayout.setVisibility(View.VISIBLE);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setListener(OnItemClickListener listener) {
        setListener = listener;
    }

    public void setMarkListener(OnItemClickListener listener) {
        markListener = listener;
    }

    public void setShareListener(OnItemClickListener listener) {
        shareListener = listener;
    }

    public void setActionsVisible(boolean actionsVisible) {
        this.actionsVisible = actionsVisible;
    }

    @Override
    public int getCount() {
        return null == musicList ? 0 : musicList.size();
    }

    @Override
    public Object getItem(int i) {
        return musicList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        MusicViewHolder holder;
        if(convertView == null) {
            holder = new MusicViewHolder();
            convertView = inflater.inflate(R.layout.item_music_list,viewGroup,false);
            holder.countView = convertView.findViewById(R.id.tv_music_count);
            holder.titleView = convertView.findViewById(R.id.tv_music_list_title);
            holder.artistView = convertView.findViewById(R.id.tv_music_list_artist);
            holder.shareLayout = convertView.findViewById(R.id.layout_music_share);
            holder.markLayout = convertView.findViewById(R.id.layout_music_mark);
            holder.setLayout = convertView.findViewById(R.id.layout_music_set);

            convertView.setTag(holder);
        }else {
            holder = (MusicViewHolder) convertView.getTag();
        }

        final VoiceRecord curMusic = musicList.get(position);
        // The expression is evaluated left to right, so position 0 becomes 1 and then "1", giving
        // one-based numbers.
        holder.countView.setText(position + 1 + "");
        holder.titleView.setText(curMusic.getTitle());
        holder.artistView.setText(curMusic.getArtist());
        // The handlers are rebound on each bind so that recycled rows report their current
        // position. All three listeners are called without null checks and must be set first.
        holder.setLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setListener.onItemClick(view, position);
            }
        });
        holder.markLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                markListener.onItemClick(view, position);
            }
        });
        holder.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareListener.onItemClick(view, position);
            }
        });

        // Example: with actionsVisible true and selectedPosition 2, only the third row shows its
        // buttons. With actionsVisible false, every row hides them.
        if(actionsVisible && selectedPosition == position) {
            showActions(holder);
        }else {
            hideActions(holder);
        }
        return convertView;
    }

    public final static class MusicViewHolder {
        private TextView countView;
        private TextView titleView;
        private TextView artistView;
        private LinearLayout setLayout;
        private LinearLayout shareLayout;
        private LinearLayout markLayout;
    }
}
