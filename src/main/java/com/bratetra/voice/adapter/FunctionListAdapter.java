/*
 * Binds ImageSize entries to rows of a list and reuses recycled rows through a view holder stored
 * as the row tag. Each entry supplies two resource ids: one read as a string resource for the
 * label and one as a drawable resource for the icon.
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
import com.bratetra.voice.entity.ImageSize;

import java.util.List;

/**
 * Lists the other functions from ImageSize entries, each with its label and icon.
 */
public class FunctionListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<ImageSize> functionList;
    private Context context;

    public FunctionListAdapter(List<ImageSize> list, Context context) {
        this.functionList = list;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        // A null list is reported as empty instead of throwing.
        return null == functionList ? 0 : functionList.size();
    }

    @Override
    public Object getItem(int i) {
        return functionList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        FunctionViewHolder holder;
        // Views are looked up only when a row is first inflated. Recycled rows reuse the holder
        // kept in their tag and skip the findViewById calls.
        if(convertView == null) {
            holder = new FunctionViewHolder();
            convertView = inflater.inflate(R.layout.item_other_function,viewGroup,false);
            holder.nameView = convertView.findViewById(R.id.tv_other_function_name);
            holder.iconView = convertView.findViewById(R.id.iv_other_function_pic);

            convertView.setTag(holder);
        }else {
            holder = (FunctionViewHolder) convertView.getTag();
        }
        final ImageSize curFunction = functionList.get(position);
        // getNameId is passed to setText(int), so it must be a string resource id, not a number
        // meant to be shown as text.
        holder.nameView.setText(curFunction.getNameId());
        holder.iconView.setImageResource(curFunction.getIconId());
        return convertView;
    }

    public final static class FunctionViewHolder {
        private TextView nameView;
        private ImageView iconView;
    }
}
