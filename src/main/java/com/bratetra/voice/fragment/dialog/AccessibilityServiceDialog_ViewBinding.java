/*
 * Looks up the dialog's open-service text and close icon by id in the source view and stores them
 * in the dialog's fields; unbind clears both.
 */
package com.bratetra.voice.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratetra.voice.R;

public class AccessibilityServiceDialog_ViewBinding implements Unbinder {
    private AccessibilityServiceDialog target;

    @UiThread
    public AccessibilityServiceDialog_ViewBinding(AccessibilityServiceDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // text names the field in that error.
        target.mOpenServiceTextView = Utils.findRequiredViewAsType(source, R.id.tv_open_service, "field 'mOpenServiceTextView'", TextView.class);
        target.mCloseImageView = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mCloseImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccessibilityServiceDialog target = this.target;
        if (target == null) {
            // Because target is set to null below, a second unbind call fails here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mOpenServiceTextView = null;
        target.mCloseImageView = null;
    }
}
