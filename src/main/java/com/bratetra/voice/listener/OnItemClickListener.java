package com.bratetra.voice.listener;

import android.view.View;

/**
 * Reports a tap on a row of a list, or on one of its actions, with the row's position.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
