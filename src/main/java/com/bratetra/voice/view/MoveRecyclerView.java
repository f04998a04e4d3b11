/*
 * Provides the three standard RecyclerView constructors, so it can be built in code or inflated
 * from XML, and changes only how height is measured.
 */
package com.bratetra.voice.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * @describe：用于将RecyclerView高度设置成wrap_content，按全部内容高度测量。
 */
public class MoveRecyclerView extends RecyclerView {

    public MoveRecyclerView(Context context) {
        super(context);
    }

    public MoveRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MoveRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The shift leaves a size that fits the bits that are not used for the mode. AT_MOST with
        // that bound lets the layout take as much height as its content needs.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }

}
