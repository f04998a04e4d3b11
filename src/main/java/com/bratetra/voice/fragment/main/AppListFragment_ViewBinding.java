/*
 * Fills AppListFragment's back button, app list, letter index bar and search box fields by looking
 * each id up in the inflated view, and clears all four on unbind.
 */
package com.bratetra.voice.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratetra.voice.R;
import com.bratetra.voice.view.QuickIndexBar;
import com.bratetra.voice.view.SearchEditText;

public class AppListFragment_ViewBinding implements Unbinder {
    private AppListFragment target;

    @UiThread
    public AppListFragment_ViewBinding(AppListFragment target, View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup throw, naming the field from the
        // quoted text, so the layout must contain all four views with these types.
        target.mBackLayout = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'mBackLayout'", RelativeLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_app_list, "field 'mListView'", ListView.class);
        target.mQuickIndexBar = Utils.findRequiredViewAsType(source, R.id.bar_search, "field 'mQuickIndexBar'", QuickIndexBar.class);
        target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEditText'", SearchEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppListFragment target = this.target;
        if (target == null) {
            // Reached on a second unbind, since target is cleared below after the first.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBackLayout = null;
        target.mListView = null;
        target.mQuickIndexBar = null;
        target.mSearchEditText = null;
    }
}
