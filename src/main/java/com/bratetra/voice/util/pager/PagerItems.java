package com.bratetra.voice.util.pager;

import android.content.Context;

import java.util.ArrayList;

/**
 * The pages of a pager in order, with the Context they were made with.
 */
public class PagerItems<T> extends ArrayList<T> {

    private final Context context;

    protected PagerItems(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
