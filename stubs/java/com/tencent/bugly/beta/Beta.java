package com.tencent.bugly.beta;

import android.app.Activity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Bugly's upgrade module, which no registry serves: the settings that VoiceApp sets
 * are kept here and nothing reads them.
 */
public class Beta {

    public static long initDelay;
    public static boolean autoCheckUpgrade;
    public static boolean autoDownloadOnWifi;
    public static boolean enableNotification;
    public static int smallIconId;
    public static File storageDir;
    public static List<Class<? extends Activity>> canShowUpgradeActs = new ArrayList<>();
}
