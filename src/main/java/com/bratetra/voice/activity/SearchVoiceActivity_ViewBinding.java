/*
 * Connects SearchVoiceActivity's view fields to views found by id under a root view, and clears
 * them again. The constructor looks up each id with findRequiredViewAsType, which fails with a
 * message naming the field when the id is absent or the view has another type. unbind nulls the
 * same fields and drops the target, so it can run only once per binding.
 */
package com.bratetra.voice.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratetra.voice.R;
import com.bratetra.voice.view.MoveRecyclerView;
import com.bratetra.voice.view.SearchEditText;

public class SearchVoiceActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind. A null value here marks the bindings as already cleared.
     */
    private SearchVoiceActivity target;

    /**
     * Fills all thirteen bound fields of the activity from source. Each string argument only names
     * the field in the failure message.
     */
    @UiThread
    public SearchVoiceActivity_ViewBinding(SearchVoiceActivity target, View source) {
        this.target = target;

        target.mNetErrorLayout = Utils.findRequiredViewAsType(source, R.id.layout_net_error, "field 'mNetErrorLayout'", LinearLayout.class);
        target.mBackImageView = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackImageView'", ImageView.class);
        target.mHotVoiceRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_hot_voice, "field 'mHotVoiceRecyclerView'", MoveRecyclerView.class);
        target.mSearchRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_voice_search, "field 'mSearchRecyclerView'", MoveRecyclerView.class);

        target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEditText'", SearchEditText.class);
        target.mSearchHintTextView = Utils.findRequiredViewAsType(source, R.id.tv_search_hint, "field 'mSearchHintTextView'", TextView.class);
        target.mSearchBtnTextView = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mSearchBtnTextView'", TextView.class);
        target.mVoiceNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_voice_name, "field 'mVoiceNameTextView'", TextView.class);
        target.mPlayerLayout = Utils.findRequiredViewAsType(source, R.id.layout_voice_player, "field 'mPlayerLayout'", LinearLayout.class);
        target.mPlayImageView = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'mPlayImageView'", ImageView.class);
        target.mNextPlayImageView = Utils.findRequiredViewAsType(source, R.id.iv_next_play, "field 'mNextPlayImageView'", ImageView.class);
        target.mFootParentLayout = Utils.findRequiredViewAsType(source, R.id.layout_foot_parent, "field 'mFootParentLayout'", LinearLayout.class);
        target.mAdLayout = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'mAdLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        SearchVoiceActivity target = this.target;
        // A second unbind throws IllegalStateException instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are nulled, so this binding no longer points
        // at the activity afterwards.
        this.target = null;

        target.mNetErrorLayout = null;
        target.mBackImageView = null;
        target.mHotVoiceRecyclerView = null;
        target.mSearchRecyclerView = null;
        target.mSearchEditText = null;
        target.mSearchHintTextView = null;
        target.mSearchBtnTextView = null;
        target.mVoiceNameTextView = null;
        target.mPlayerLayout = null;
        target.mPlayImageView = null;
        target.mNextPlayImageView = null;
        target.mFootParentLayout = null;
        target.mAdLayout = null;
    }
}
