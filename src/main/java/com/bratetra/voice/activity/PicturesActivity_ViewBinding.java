/*
 * Binds the back layout, tab strip and pager of PicturesActivity by id from a root view, and nulls
 * all three on unbind.
 */
package com.bratetra.voice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratetra.voice.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class PicturesActivity_ViewBinding implements Unbinder {
  private PicturesActivity target;

  @UiThread
  public PicturesActivity_ViewBinding(PicturesActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field description if the id is missing under source or
    // the view has another class.
    target.mBackLayout = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'mBackLayout'", RelativeLayout.class);
    target.mSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.layout_smart_tab, "field 'mSmartTabLayout'", SmartTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicturesActivity target = this.target;
    // Clearing target right after this check means any second unbind call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackLayout = null;
    target.mSmartTabLayout = null;
    target.mViewPager = null;
  }
}
