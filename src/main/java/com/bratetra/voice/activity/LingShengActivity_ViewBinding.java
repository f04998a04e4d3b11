/*
 * Connects the nine view fields of LingShengActivity to views inside a layout, and disconnects
 * them later. The constructor looks up each view by id in the given root view and writes it
 * straight into the activity's fields. unbind reverses this once: it nulls the same fields and
 * drops its own reference to the activity.
 */
package com.bratetra.voice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratetra.voice.R;
import com.bratetra.voice.view.MoveRecyclerView;

public class LingShengActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; its null state is what makes a second
   * unbind fail.
   */
  private LingShengActivity target;

  @UiThread
  public LingShengActivity_ViewBinding(LingShengActivity target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field description in its message, if the id is absent
    // under source or the view is not of the stated class. The layout must therefore contain all
    // nine ids.
    target.mNetErrorLayout = Utils.findRequiredViewAsType(source, R.id.layout_net_error, "field 'mNetErrorLayout'", LinearLayout.class);
    target.mVoiceRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_voice, "field 'mVoiceRecyclerView'", MoveRecyclerView.class);
    target.mBackImageView = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackImageView'", ImageView.class);
    target.mVoiceNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_voice_name, "field 'mVoiceNameTextView'", TextView.class);
    target.mPlayerLayout = Utils.findRequiredViewAsType(source, R.id.layout_voice_player, "field 'mPlayerLayout'", LinearLayout.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'mSearchLayout'", LinearLayout.class);
    target.mPlayImageView = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'mPlayImageView'", ImageView.class);
    target.mNextPlayImageView = Utils.findRequiredViewAsType(source, R.id.iv_next_play, "field 'mNextPlayImageView'", ImageView.class);
    target.mFootParentLayout = Utils.findRequiredViewAsType(source, R.id.layout_foot_parent, "field 'mFootParentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LingShengActivity target = this.target;
    // Clearing this.target right after this check makes unbind one-shot, so a second call always
    // lands on this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its references to the view tree; code in
    // the activity that reads these fields afterwards sees null.
    target.mNetErrorLayout = null;
    target.mVoiceRecyclerView = null;
    target.mBackImageView = null;
    target.mVoiceNameTextView = null;
    target.mPlayerLayout = null;
    target.mSearchLayout = null;
    target.mPlayImageView = null;
    target.mNextPlayImageView = null;
    target.mFootParentLayout = null;
  }
}
