/*
 * Looks up PicturesTitleFragment's two views under a given root view and stores them in the
 * fragment's fields, then clears those fields on unbind so the fragment stops holding the views.
 */
package com.bratetra.voice.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratetra.voice.R;

/**
 * Binds PicturesTitleFragment's grid, the required rv_pictures, and its net-error layout.
 */
public class PicturesTitleFragment_ViewBinding implements Unbinder {
  private PicturesTitleFragment target;

  @UiThread
  public PicturesTitleFragment_ViewBinding(PicturesTitleFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name goes into that error message.
    target.mPicturesRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_pictures, "field 'mPicturesRecyclerView'", RecyclerView.class);
    target.mNetErrorLayout = Utils.findRequiredViewAsType(source, R.id.layout_net_error, "field 'mNetErrorLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicturesTitleFragment target = this.target;
    // A second unbind fails at once, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPicturesRecyclerView = null;
    target.mNetErrorLayout = null;
  }
}
