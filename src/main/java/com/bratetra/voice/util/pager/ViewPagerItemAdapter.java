/*
 * Feeds a ViewPager with plain Views instead of fragments. instantiateItem inflates the item's
 * view with an inflater from the list's Context, adds it to the container and returns the View
 * itself as the page key. destroyItem removes that same View, and isViewFromObject compares by
 * identity, so the key and the view must be one object. A weak reference to each live view is kept
 * by position.
 */
package com.bratetra.voice.util.pager;

import android.support.annotation.NonNull;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class ViewPagerItemAdapter extends PagerAdapter {

    private LayoutInflater inflater;
    private ViewPagerItems pagerItems;
    private SparseArrayCompat<WeakReference<View>> views;

    public ViewPagerItemAdapter(ViewPagerItems pagerItems) {
        this.pagerItems = pagerItems;
        this.views = new SparseArrayCompat<>(pagerItems.size());
        this.inflater = LayoutInflater.from(pagerItems.getContext());
    }

    protected ViewPagerArguments getPagerItem(int position) {
        return pagerItems.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        views.remove(position);
        // The cast depends on instantiateItem having returned the View as the key object.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return pagerItems.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getPagerItem(position).getTitle();
    }

    @Override
    public float getPageWidth(int position) {
        return getPagerItem(position).getPageWidth();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Every call inflates a fresh view, and nothing is reused after destroyItem.
        View view = getPagerItem(position).newView(inflater, container);
        container.addView(view);
        views.put(position, new WeakReference<>(view));
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return (object == view);
    }

}
