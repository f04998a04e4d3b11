/*
 * Binds SettingActivity's six view fields by id when constructed and nulls them on unbind. An
 * absent id or a view of another type makes the lookup fail with the field name in the message,
 * and a second unbind throws IllegalStateException.
 */
package com.bratetra.voice.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratetra.voice.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which is how a repeated call is detected.
     */
    private SettingActivity target;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        target.mBackLayout = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'mBackLayout'", RelativeLayout.class);
        target.mAboutUsLayout = Utils.findRequiredViewAsType(source, R.id.layout_about_us, "field 'mAboutUsLayout'", LinearLayout.class);
        target.mDeclareLayout = Utils.findRequiredViewAsType(source, R.id.layout_declare, "field 'mDeclareLayout'", LinearLayout.class);
        target.mLimitLayout = Utils.findRequiredViewAsType(source, R.id.layout_limit, "field 'mLimitLayout'", LinearLayout.class);
        target.mShareLayout = Utils.findRequiredViewAsType(source, R.id.layout_share, "field 'mShareLayout'", LinearLayout.class);
        target.mSwitchTongZhiImageView = Utils.findRequiredViewAsType(source, R.id.iv_switch_tongzhi, "field 'mSwitchTongZhiImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the binding stops referencing the activity.
        this.target = null;

        target.mBackLayout = null;
        target.mAboutUsLayout = null;
        target.mDeclareLayout = null;
        target.mLimitLayout = null;
        target.mShareLayout = null;
        target.mSwitchTongZhiImageView = null;
    }
}
