/*
 * Holds view page descriptions and the Context that adapters use for inflation. Creator builds a
 * new list around a given Context.
 */
package com.bratetra.voice.util.pager;

import android.content.Context;

public class ViewPagerItems extends PagerItems<ViewPagerArguments> {

    public ViewPagerItems(Context context) {
        super(context);
    }

    public static class Creator {
        private final ViewPagerItems items;

        public Creator(Context context) {
            this.items = new ViewPagerItems(context);
        }

    }
}
