/*
 * Binds the three FrameLayout fields of MainActivity by id from a root view, and nulls them again
 * on unbind.
 */
package com.bratetra.voice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratetra.voice.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field description if the id is missing under source or
    // the view is not a FrameLayout.
    target.mMainFunLayout = Utils.findRequiredViewAsType(source, R.id.layout_main_fun, "field 'mMainFunLayout'", FrameLayout.class);
    target.mOtherFunLayout = Utils.findRequiredViewAsType(source, R.id.layout_other_fun, "field 'mOtherFunLayout'", FrameLayout.class);
    target.mSettingLayout = Utils.findRequiredViewAsType(source, R.id.layout_setting, "field 'mSettingLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind always reaches this exception, since target is cleared right after the
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainFunLayout = null;
    target.mOtherFunLayout = null;
    target.mSettingLayout = null;
  }
}
