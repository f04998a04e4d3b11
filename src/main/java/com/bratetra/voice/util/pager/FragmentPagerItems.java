/*
 * Holds fragment page descriptions and the Context that adapters use to build pages. Creator wraps
 * a new list built from a given Context.
 */
package com.bratetra.voice.util.pager;

import android.content.Context;

public class FragmentPagerItems extends PagerItems<PagerArguments> {

    public FragmentPagerItems(Context context) {
        super(context);
    }

    public static class Creator {
        private final FragmentPagerItems items;

        public Creator(Context context) {
            this.items = new FragmentPagerItems(context);
        }
    }
}
