package com.bratetra.voice.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

/**
 * Opens this app's pages in the system settings and reports whether its notifications are enabled.
 */
public class AppVersionUtil {

    /**
     * Starts the system's details screen for this app, where its permissions are granted.
     */
    public static void openPermissionSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * Starts the system's notification settings for this app; an app can't switch its own
     * notifications, the user does it there. Before Android 8 the details screen holds them.
     */
    public static void toggleNotification(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
            activity.startActivity(intent);
        } else {
            openPermissionSettings(activity);
        }
    }

    /**
     * Whether notifications are enabled for this app.
     */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
