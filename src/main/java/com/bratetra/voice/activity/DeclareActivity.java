/*
 * Shows the declaration layout and closes the screen when its back bar is tapped; initData has
 * nothing to load.
 */
package com.bratetra.voice.activity;

import android.view.View;

import com.bratetra.voice.R;
import com.bratetra.voice.base.BaseActivity;

/**
 * Declare screen: the back bar and a short statement.
 */
public class DeclareActivity extends BaseActivity {

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_declare);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        findViewById(R.id.layout_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() ends this activity and returns to the screen beneath it.
                finish();
            }
        });
    }
}
