package com.bratetra.voice.ad;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Plain stand-in for the app's ad manager: the ad network is not rebuilt, so no banner is loaded
 * and the container stays as it is.
 */
public class AdManager {
    private static AdManager instance;

    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /** Would show the banner of posId in container; does nothing here. */
    public void loadBanner(String posId, ViewGroup container, boolean refresh) {
    }

    /** Would release the loaded ads; does nothing here. */
    public void destroy() {
    }
}
