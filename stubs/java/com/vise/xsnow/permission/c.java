package com.vise.xsnow.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for XSnow's permission manager (com.vise.xsnow, not served by any registry; obfuscated
 * name c). It reports each permission's present state to the listener: a when granted, b when not.
 * Permissions not granted are asked of the user through the system dialog, whose answer counts the
 * next time they are checked (this stand-in does not hear it), so c is never called.
 */
public class c {

    private static final c INSTANCE = new c();

    /** The manager. */
    public static c a() {
        return INSTANCE;
    }

    /** Checks the permissions for the activity; listener may be null. */
    public void a(Activity activity, a_2 listener, String... permissions) {
        List<String> granted = new ArrayList<>();
        List<String> refused = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                refused.add(permission);
            }
        }
        if (!refused.isEmpty()) {
            ActivityCompat.requestPermissions(activity, refused.toArray(new String[0]), 0);
        }
        if (listener != null) {
            for (String permission : granted) {
                listener.a(permission);
            }
            for (String permission : refused) {
                listener.b(permission);
            }
        }
    }
}
