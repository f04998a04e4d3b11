/*
 * Does the same work as the plain fragment adapter but on FragmentStatePagerAdapter, so fragments
 * of pages the pager leaves behind are destroyed and only their saved state is kept. The count,
 * titles, widths and new fragments all come from the FragmentPagerItems entry at each position. A
 * weak-reference map from position to fragment is filled in instantiateItem and emptied in
 * destroyItem.
 */
package com.bratetra.voice.util.pager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.util.SparseArrayCompat;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class FragmentStatePagerItemAdapter extends FragmentStatePagerAdapter {

    private FragmentPagerItems pagerItems;
    private SparseArrayCompat<WeakReference<Fragment>> fragments;

    @SuppressWarnings("ConstantConditions")
    protected PagerArguments getPagerItem(int position) {
        return pagerItems.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        fragments.remove(position);
        // Dropping the entry first keeps the map limited to positions whose fragments the pager
        // still holds.
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return pagerItems.size();
    }

    @Override
    public Fragment getItem(int position) {
        Context context = pagerItems.getContext();
        return getPagerItem(position).newFragment(context, position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getPagerItem(position).getTitle();
    }

    @Override
    public float getPageWidth(int position) {
        // Unlike the non-state adapter, each page takes its width from its own item. For example,
        // 0.5 lets two pages share the screen.
        return getPagerItem(position).getPageWidth();
    }

    @SuppressWarnings("deprecation")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        if (fragment instanceof Fragment) {
            fragments.put(position, new WeakReference<>((Fragment) fragment));
        }
        return fragment;
    }

    public FragmentStatePagerItemAdapter(FragmentManager fragmentManager, FragmentPagerItems pagerItems) {
        super(fragmentManager);
        this.pagerItems = pagerItems;
        this.fragments = new SparseArrayCompat<>(pagerItems.size());
    }

}
