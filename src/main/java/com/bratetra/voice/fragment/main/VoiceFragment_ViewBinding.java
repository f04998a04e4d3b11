/*
 * Fills VoiceFragment's seven view fields from the inflated layout by id and clears them all on
 * unbind. The seven are the back button, music list, song title, round cover image, player bar,
 * and its play and next icons.
 */
package com.bratetra.voice.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratetra.voice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VoiceFragment_ViewBinding implements Unbinder {
    private VoiceFragment target;

    @UiThread
    public VoiceFragment_ViewBinding(VoiceFragment target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent or the view has another type, naming the field
        // from the quoted text, so the layout must supply every one of these views.
        target.mBackLayout = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'mBackLayout'", RelativeLayout.class);
        target.mMusicListView = Utils.findRequiredViewAsType(source, R.id.lv_music, "field 'mMusicListView'", ListView.class);
        target.mMusicName = Utils.findRequiredViewAsType(source, R.id.tv_music_name, "field 'mMusicName'", TextView.class);
        // The cover must be a CircleImageView, the type updateNowPlaying loads album art into with
        // Glide.
        target.mMusicPic = Utils.findRequiredViewAsType(source, R.id.iv_music_pic, "field 'mMusicPic'", CircleImageView.class);
        target.mPlayerLayout = Utils.findRequiredViewAsType(source, R.id.layout_music_player, "field 'mPlayerLayout'", LinearLayout.class);
        target.mPlayImageView = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'mPlayImageView'", ImageView.class);
        target.mNextPlayImageView = Utils.findRequiredViewAsType(source, R.id.iv_next_play, "field 'mNextPlayImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VoiceFragment target = this.target;
        if (target == null) {
            // A second unbind lands here because target was set to null the first time.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only the fields are nulled; the views themselves are left as they are.
        target.mBackLayout = null;
        target.mMusicListView = null;
        target.mMusicName = null;
        target.mMusicPic = null;
        target.mPlayerLayout = null;
        target.mPlayImageView = null;
        target.mNextPlayImageView = null;
    }
}
