/*
 * Searches the colon-separated list of enabled accessibility services in secure settings for
 * VoiceService's component, and starts the system's accessibility settings screen where the user
 * can turn it on.
 */
package com.bratetra.voice.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import com.bratetra.voice.service.VoiceService;

/**
 * Reads whether this app's VoiceService is an enabled accessibility service in the system
 * settings, and opens the accessibility settings screen.
 */
public class AccessibilityHelper {

    public static boolean isAccessibilityEnabled(Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        // Null or empty means that no accessibility service at all is enabled.
        if (TextUtils.isEmpty(enabled)) {
            return false;
        }
        ComponentName service = new ComponentName(context, VoiceService.class);
        TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
        splitter.setString(enabled);
        for (String name : splitter) {
            // unflattenFromString gives null for a malformed entry, and equals(null) is false, so
            // such an entry is skipped instead of failing.
            if (service.equals(ComponentName.unflattenFromString(name))) {
                return true;
            }
        }
        return false;
    }

    public static void openAccessibilitySettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        // Needed because context may be an Application or a Service, which can start an activity
        // only in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
