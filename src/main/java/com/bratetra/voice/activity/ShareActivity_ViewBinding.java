/*
 * Binds ShareActivity's six view fields by id when constructed and nulls them on unbind. An absent
 * id or a view of another type fails the lookup with the field name in its message, and calling
 * unbind a second time throws IllegalStateException.
 */
package com.bratetra.voice.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratetra.voice.R;

public class ShareActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind.
     */
    private ShareActivity target;

    @UiThread
    public ShareActivity_ViewBinding(ShareActivity target, View source) {
        this.target = target;

        target.mWeChatLayout = Utils.findRequiredViewAsType(source, R.id.layout_share_wechat, "field 'mWeChatLayout'", LinearLayout.class);
        target.mFriendLayout = Utils.findRequiredViewAsType(source, R.id.layout_share_friend, "field 'mFriendLayout'", LinearLayout.class);
        target.mCancelShareTextView = Utils.findRequiredViewAsType(source, R.id.tv_share_cancle, "field 'mCancelShareTextView'", TextView.class);
        target.mDayTextView = Utils.findRequiredViewAsType(source, R.id.tv_share_day, "field 'mDayTextView'", TextView.class);
        target.mWeekTextView = Utils.findRequiredViewAsType(source, R.id.tv_share_week, "field 'mWeekTextView'", TextView.class);
        target.mYearTextView = Utils.findRequiredViewAsType(source, R.id.tv_share_year_month, "field 'mYearTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ShareActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropped before the fields are nulled, so the binding keeps no reference to the activity.
        this.target = null;

        target.mWeChatLayout = null;
        target.mFriendLayout = null;
        target.mCancelShareTextView = null;
        target.mDayTextView = null;
        target.mWeekTextView = null;
        target.mYearTextView = null;
    }
}
