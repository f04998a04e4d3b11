/*
 * Binds the back layout and function grid of OtherActivity by id from a root view, and nulls both
 * on unbind.
 */
package com.bratetra.voice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratetra.voice.R;

public class OtherActivity_ViewBinding implements Unbinder {
  private OtherActivity target;

  @UiThread
  public OtherActivity_ViewBinding(OtherActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing under source or the view is of another class.
    target.mBackLayout = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'mBackLayout'", RelativeLayout.class);
    target.mOtherGridView = Utils.findRequiredViewAsType(source, R.id.gv_other_function, "field 'mOtherGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherActivity target = this.target;
    // Guards the one-shot unbind, since target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackLayout = null;
    target.mOtherGridView = null;
  }
}
