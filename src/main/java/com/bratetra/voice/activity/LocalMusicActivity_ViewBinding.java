/*
 * Binds the six view fields of LocalMusicActivity by id from a root view and clears them on
 * unbind. The constructor fills the fields the activity later uses for the error layout, back
 * button, list, title, footer and ad container. unbind may run once, and it nulls all six fields.
 */
package com.bratetra.voice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratetra.voice.R;
import com.bratetra.voice.view.MoveRecyclerView;

public class LocalMusicActivity_ViewBinding implements Unbinder {
  private LocalMusicActivity target;

  @UiThread
  public LocalMusicActivity_ViewBinding(LocalMusicActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing under source or the view has another
    // class, and names the field in the message. The layout must therefore hold all six ids.
    target.mNetErrorLayout = Utils.findRequiredViewAsType(source, R.id.layout_net_error, "field 'mNetErrorLayout'", LinearLayout.class);
    target.mBackLayout = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'mBackLayout'", RelativeLayout.class);
    target.mVoiceRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_voice, "field 'mVoiceRecyclerView'", MoveRecyclerView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTextView'", TextView.class);
    target.mFootParentLayout = Utils.findRequiredViewAsType(source, R.id.layout_foot_parent, "field 'mFootParentLayout'", LinearLayout.class);
    target.mAdLayout = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'mAdLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalMusicActivity target = this.target;
    // Clearing target right after this check makes every later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNetErrorLayout = null;
    target.mBackLayout = null;
    target.mVoiceRecyclerView = null;
    target.mTitleTextView = null;
    target.mFootParentLayout = null;
    target.mAdLayout = null;
  }
}
