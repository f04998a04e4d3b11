/*
 * Sets up the main screen. It makes the status bar transparent on KitKat and newer, inflates the
 * main layout and places a MainFragment in it. It then prepares the shared AppManager and
 * ShareHelper singletons with this activity.
 */
package com.bratetra.voice.activity;

import android.graphics.Color;
import android.os.Build;
import android.widget.FrameLayout;

import com.bratetra.voice.R;
import com.bratetra.voice.base.BaseActivity;
import com.bratetra.voice.fragment.MainFragment;
import com.bratetra.voice.helper.AppManager;
import com.bratetra.voice.helper.StatusBarHelper;
import com.bratetra.voice.share.ShareHelper;

public class MainActivity extends BaseActivity{

    FrameLayout mMainFunLayout;
    FrameLayout mOtherFunLayout;
    FrameLayout mSettingLayout;

    @Override
    public void initLayout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Translucent status bar
            StatusBarHelper.getInstance().setStatusBarColor(getWindow(), Color.TRANSPARENT);
            StatusBarHelper.getInstance().setTranslucentStatus(getWindow());
        }
        setContentView(R.layout.activity_main);
        // The fragment is added only when none is found, so a second MainFragment is not stacked
        // on one that is already attached.
        if(null == findFragment(MainFragment.class)) {
            addFragment(R.id.layout_activity_main, MainFragment.newInstance());
        }
        // AppManager.init must come before loadInstalledApps, because it supplies the
        // PackageManager that the load reads.
        AppManager.getInstance().init(this);
        AppManager.getInstance().loadInstalledApps();
        ShareHelper.getInstance().init(this);
    }

    @Override
    public void initData() {

    }
}
