/*
 * Adapts a list of AppEntity objects to rows that show each app's icon and name, plus a letter
 * header on the first row of each group. Grouping uses each entry's summary as a one-character
 * sort key. The header logic expects the list to be ordered so that equal keys sit together. A tap
 * on a row's custom button goes to the item listener with the row position.
 */
package com.bratetra.voice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetra.voice.R;
import com.bratetra.voice.listener.OnItemClickListener;
import com.bratetra.voice.entity.AppEntity;

import java.util.List;

public class AppListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<AppEntity> appList;
    private OnItemClickListener itemActionListener;
    private Context context;

    public AppListAdapter(List<AppEntity> list, Context context) {
        this.appList = list;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * Returns the char code of the summary's first character, so summary "B" gives 66. The summary
     * must be non-empty.
     */
    public int getSectionForPosition(int position){
        return appList.get(position).getSummary().charAt(0);
    }

    public void setItemActionListener(OnItemClickListener listener) {
        itemActionListener = listener;
    }

    public void setAppList(List<AppEntity> appList) {
        this.appList = appList;
        this.notifyDataSetChanged();
    }

    /**
     * Scans linearly for the first entry whose upper-cased summary starts with the given char
     * code, or returns -1 if there is none. A row shows a header only when this returns its own
     * position, which makes each bind cost a pass over the list.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = appList.get(i).getSummary();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        // A null list counts as empty rather than failing.
        return null == appList ? 0 : appList.size();
    }

    @Override
    public Object getItem(int i) {
        return appList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        AppViewHolder holder;
        if(convertView == null) {
            holder = new AppViewHolder();
            convertView = inflater.inflate(R.layout.item_app_list,viewGroup,false);
            holder.iconView = convertView.findViewById(R.id.iv_app_icon);
            holder.nameView = convertView.findViewById(R.id.tv_app_name);
            holder.flagView = convertView.findViewById(R.id.tv_app_flag);
            holder.customView = convertView.findViewById(R.id.tv_dingzhi);

            convertView.setTag(holder);
        }else {
            holder = (AppViewHolder) convertView.getTag();
        }
        final AppEntity curApp = appList.get(position);
        holder.nameView.setText(curApp.getAppName());
        holder.iconView.setImageDrawable(curApp.getIcon());

        //如果当前位置等于该分类首字母的Char的位置,根据字母表的特点
        if (position == getPositionForSection(getSectionForPosition(position))) {
            // Example: summaries A, A, B give headers on rows 0 and 2. Row 1 maps back to row 0,
            // so its header is hidden.
            holder.flagView.setVisibility(View.VISIBLE);
            holder.flagView.setText(appList.get(position).getSummary());
        } else {
            holder.flagView.setVisibility(View.GONE);
        }

        // The listener is rebound on every bind because recycled rows change position. It must be
        // set before any click, since it is called without a null check.
        holder.customView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemActionListener.onItemClick(view, position);
            }
        });
        return convertView;
    }

    public final static class AppViewHolder {
        private ImageView iconView;
        private TextView nameView;
        private TextView flagView;
        private TextView customView;
    }
}
