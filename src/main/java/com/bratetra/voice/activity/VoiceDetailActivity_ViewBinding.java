/*
 * Fills each view field of VoiceDetailActivity by looking up its id in the given root view and
 * checking that the view has the declared type. The lookup is the "required" form, so a missing id
 * or a view of the wrong type fails during construction instead of leaving a null field. unbind
 * clears every one of those fields and the stored target, and it can succeed only once.
 */
package com.bratetra.voice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratetra.voice.R;
import com.bratetra.voice.view.MoveRecyclerView;

public class VoiceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private VoiceDetailActivity target;

  @UiThread
  public VoiceDetailActivity_ViewBinding(VoiceDetailActivity target, View source) {
    this.target = target;

    target.mNetErrorLayout = Utils.findRequiredViewAsType(source, R.id.layout_net_error, "field 'mNetErrorLayout'", LinearLayout.class);
    target.mBackLayout = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'mBackLayout'", RelativeLayout.class);
    target.mVoiceRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_voice, "field 'mVoiceRecyclerView'", MoveRecyclerView.class);
    target.mCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mCategoryName'", TextView.class);
    target.mVoiceName = Utils.findRequiredViewAsType(source, R.id.tv_voice_name, "field 'mVoiceName'", TextView.class);
    target.mPlayerLayout = Utils.findRequiredViewAsType(source, R.id.layout_voice_player, "field 'mPlayerLayout'", LinearLayout.class);
    target.mPlayImageView = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'mPlayImageView'", ImageView.class);
    target.mNextPlayImageView = Utils.findRequiredViewAsType(source, R.id.iv_next_play, "field 'mNextPlayImageView'", ImageView.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'mSearchLayout'", LinearLayout.class);
    target.mFootParentLayout = Utils.findRequiredViewAsType(source, R.id.layout_foot_parent, "field 'mFootParentLayout'", LinearLayout.class);
    target.mAdLayout = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'mAdLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so even a partial failure leaves this
    // binding marked as cleared.
    this.target = null;

    target.mNetErrorLayout = null;
    target.mBackLayout = null;
    target.mVoiceRecyclerView = null;
    target.mCategoryName = null;
    target.mVoiceName = null;
    target.mPlayerLayout = null;
    target.mPlayImageView = null;
    target.mNextPlayImageView = null;
    target.mSearchLayout = null;
    target.mFootParentLayout = null;
    target.mAdLayout = null;
  }
}
