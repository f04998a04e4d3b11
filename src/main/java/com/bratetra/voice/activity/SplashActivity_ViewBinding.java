/*
 * Binds SplashActivity's timer text and ad container by id when constructed and nulls both on
 * unbind. An absent id or a view of another type fails the lookup with the field name in its
 * message, and a second unbind throws IllegalStateException.
 */
package com.bratetra.voice.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratetra.voice.R;

public class SplashActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks this binding as already cleared.
     */
    private SplashActivity target;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        target.timerTextView = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'timerTextView'", TextView.class);
        target.adLayout = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'adLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.timerTextView = null;
        target.adLayout = null;
    }
}
