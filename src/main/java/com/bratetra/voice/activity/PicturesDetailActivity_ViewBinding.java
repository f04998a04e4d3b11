/*
 * Binds the back layout, Banner, ad container and download and share icons of
 * PicturesDetailActivity by id from a root view, and nulls all five again on unbind.
 */
package com.bratetra.voice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratetra.voice.R;
import com.youth.banner.Banner;

public class PicturesDetailActivity_ViewBinding implements Unbinder {
  private PicturesDetailActivity target;

  @UiThread
  public PicturesDetailActivity_ViewBinding(PicturesDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field description when the id is missing under source or
    // the view has another class. The layout must therefore hold all five ids.
    target.mBackLayout = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'mBackLayout'", RelativeLayout.class);
    target.mImageBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mImageBanner'", Banner.class);
    target.mAdLayout = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'mAdLayout'", FrameLayout.class);
    target.mDownLoadImageView = Utils.findRequiredViewAsType(source, R.id.iv_download, "field 'mDownLoadImageView'", ImageView.class);
    target.mShareImageView = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mShareImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicturesDetailActivity target = this.target;
    // Clearing target right after this check makes unbind one-shot, so a repeat call always throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackLayout = null;
    target.mImageBanner = null;
    target.mAdLayout = null;
    target.mDownLoadImageView = null;
    target.mShareImageView = null;
  }
}
