package com.bratetra.voice.listener;

import android.view.View;

/**
 * Reports a tap on a voice inside a category row, with the voice's and the category's positions.
 */
public interface OnVoiceItemClickListener {
    void onVoiceItemClick(View v, int voicePosition, int categoryPosition);
}
