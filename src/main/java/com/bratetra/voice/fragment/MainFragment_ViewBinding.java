/*
 * Sets the three entry fields of a MainFragment from its view and clears them again in unbind.
 */
package com.bratetra.voice.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratetra.voice.R;

/**
 * Binds the home's three entries. Each id must exist in the layout with that type.
 */
public class MainFragment_ViewBinding implements Unbinder {
    private MainFragment target;

    @UiThread
    public MainFragment_ViewBinding(MainFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not a FrameLayout; the
        // quoted field name goes into that message.
        target.mMainFunLayout = Utils.findRequiredViewAsType(source, R.id.layout_main_fun, "field 'mMainFunLayout'", FrameLayout.class);
        target.mOtherFunLayout = Utils.findRequiredViewAsType(source, R.id.layout_other_fun, "field 'mOtherFunLayout'", FrameLayout.class);
        target.mSettingLayout = Utils.findRequiredViewAsType(source, R.id.layout_setting, "field 'mSettingLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainFragment target = this.target;
        // The target is nulled first, so a second unbind call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the fragment's references to the views.
        target.mMainFunLayout = null;
        target.mOtherFunLayout = null;
        target.mSettingLayout = null;
    }
}
