package com.tencent.bugly;

import android.content.Context;

/**
 * Stand-in for the Bugly crash-report and upgrade service, which no registry serves. It holds only
 * the call that VoiceApp makes and does nothing: no crash is reported and no upgrade is checked.
 */
public class Bugly {

    public static void init(Context context, String appId, boolean isDebug) {
    }
}
