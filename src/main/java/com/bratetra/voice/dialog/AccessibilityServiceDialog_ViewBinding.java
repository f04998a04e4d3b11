/*
 * Links the dialog's two annotated fields to views found by id in the source view, and clears them
 * again on unbind.
 */
package com.bratetra.voice.dialog;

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

    // Fails with an exception if the id is missing or the view found is not of the requested type.
    target.mOpenServiceTextView = Utils.findRequiredViewAsType(source, R.id.tv_open_service, "field 'mOpenServiceTextView'", TextView.class);
    target.mCloseImageView = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mCloseImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    AccessibilityServiceDialog target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOpenServiceTextView = null;
    target.mCloseImageView = null;
  }
}
