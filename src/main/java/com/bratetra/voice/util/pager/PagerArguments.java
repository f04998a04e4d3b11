package com.bratetra.voice.util.pager;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * One fragment page: its title, its width (a share of the pager's width) and the fragment class
 * made for it.
 */
public class PagerArguments {

    /** Argument key of the page's title. */
    public static final String KEY_TITLE = "title";
    /** Argument key of the page's position. */
    public static final String KEY_POSITION = "position";

    private final CharSequence title;
    private final float pageWidth = 1.0f;
    private final Class<? extends Fragment> clazz;

    private PagerArguments(CharSequence title, Class<? extends Fragment> clazz) {
        this.title = title;
        this.clazz = clazz;
    }

    public static PagerArguments of(CharSequence title, Class<? extends Fragment> clazz) {
        return new PagerArguments(title, clazz);
    }

    public CharSequence getTitle() {
        return title;
    }

    public float getPageWidth() {
        return pageWidth;
    }

    /**
     * A new fragment of the page's class with the title and position as arguments.
     */
    public Fragment newFragment(Context context, int position) {
        Bundle args = new Bundle();
        args.putCharSequence(KEY_TITLE, title);
        args.putInt(KEY_POSITION, position);
        return Fragment.instantiate(context, clazz.getName(), args);
    }
}
