/*
 * Overrides only measurement: the width spec passes through unchanged and only the height spec is
 * replaced.
 */
package com.bratetra.voice.view;

import android.content.Context;
import android.widget.ListView;

/**
 * @describe：用于将ListView高度设置成wrap_content，按全部内容高度测量。
 */

public class MoveListView extends ListView {

    public MoveListView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MAX_VALUE >> 2 keeps the size inside MeasureSpec's size bits, since the top two bits
        // hold the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
