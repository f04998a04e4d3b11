/*
 * Lazily created singleton that adjusts a window's status bar. One method sets the bar's colour,
 * and the other lays the content out behind the status and navigation bars. Both methods return
 * without doing anything when given a null window.
 */
package com.bratetra.voice.helper;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarHelper {

    private static StatusBarHelper instance;

    private StatusBarHelper() {
    }

    /**
     * The instance is created unsynchronised on the first call and reused after that.
     */
    public static StatusBarHelper getInstance() {
        if (instance == null) {
            instance = new StatusBarHelper();
        }
        return instance;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setTranslucentStatus(Window window) {
        if (window == null) {
            return;
        }

        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // Lay out content behind the status and navigation bars
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setStatusBarColor(Window window, @ColorInt int statusBarColor) {
        if (window == null) {
            return;
        }
        window.setStatusBarColor(statusBarColor);
    }
}
