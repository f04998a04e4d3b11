/*
 * Splash screen activity whose only setup is inflating the splash layout in initLayout.
 */
package com.bratetra.voice.activity;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.bratetra.voice.R;
import com.bratetra.voice.base.BaseActivity;

public class SplashActivity extends BaseActivity {

    TextView timerTextView;
    FrameLayout adLayout;

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_splash);
    }

    @Override
    public void initData() {

    }
}
