/*
 * Feeds a ViewPager with fragments described by a FragmentPagerItems list. The page count, titles
 * and each new fragment come from the item at the same position, built with the list's Context.
 * Each fragment returned by instantiateItem is recorded under its position as a weak reference,
 * and destroyItem drops that entry, so the record never keeps a fragment alive.
 */
package com.bratetra.voice.util.pager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.SparseArrayCompat;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class FragmentPagerItemAdapter extends FragmentPagerAdapter {

    private final FragmentPagerItems pagerItems;
    private final SparseArrayCompat<WeakReference<Fragment>> fragments;

    public FragmentPagerItemAdapter(FragmentManager fragmentManager, FragmentPagerItems pagerItems) {
        super(fragmentManager);
        this.pagerItems = pagerItems;
        this.fragments = new SparseArrayCompat<>(pagerItems.size());
    }

    @SuppressWarnings("ConstantConditions")
    protected PagerArguments getPagerItem(int position) {
        return pagerItems.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return pagerItems.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when the FragmentManager holds no fragment for
        // this position. Passing the position tells the new fragment its page index.
        Context context = pagerItems.getContext();
        return getPagerItem(position).newFragment(context, position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getPagerItem(position).getTitle();
    }

    @Override
    public float getPageWidth(int position) {
        // Defers to the base class, so every page takes the full width (1.0) whatever width its
        // item sets.
        return super.getPageWidth(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        if (fragment instanceof Fragment) {
            fragments.put(position, new WeakReference<>((Fragment) fragment));
        }
        return fragment;
    }

}
