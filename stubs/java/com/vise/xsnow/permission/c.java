package com.vise.xsnow.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Stand-in for XSnow's permission manager (com.vise.xsnow, not served by any registry; obfuscated
 * name c). A permission already granted is reported to the listener at once (a). The others are
 * asked of the user through the system dialog by a headless fragment added to the activity, one
 * request at a time, and each is reported after the user's answer: a when granted, b when refused,
 * c when refused for good (the system no longer shows a rationale for it).
 */
public class c {

    private static final c INSTANCE = new c();
    private static final String TAG = "com.vise.xsnow.permission";

    /** The manager. */
    public static c a() {
        return INSTANCE;
    }

    /** Checks the permissions for the activity, a FragmentActivity; listener may be null. */
    public void a(Activity activity, a_2 listener, String... permissions) {
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        Requests requests = (Requests) manager.findFragmentByTag(TAG);
        if (requests == null) {
            requests = new Requests();
            manager.beginTransaction().add(requests, TAG).commitNow();
        }
        requests.ask(listener, permissions);
    }

    /** The headless fragment that asks for the permissions and hears the user's answers. */
    public static class Requests extends Fragment {
        private final LinkedList<a_2> listeners = new LinkedList<>();
        private final LinkedList<String[]> pending = new LinkedList<>();

        void ask(a_2 listener, String[] permissions) {
            listeners.add(listener);
            pending.add(permissions);
            if (pending.size() == 1) {
                next();
            }
        }

        /** Reports the granted permissions of the first request and asks for the rest. */
        private void next() {
            while (!pending.isEmpty()) {
                List<String> refused = new ArrayList<>();
                for (String permission : pending.getFirst()) {
                    if (ContextCompat.checkSelfPermission(getActivity(), permission) == PackageManager.PERMISSION_GRANTED) {
                        report(listeners.getFirst(), permission, true);
                    } else {
                        refused.add(permission);
                    }
                }
                if (!refused.isEmpty()) {
                    requestPermissions(refused.toArray(new String[0]), 1);
                    return;
                }
                listeners.removeFirst();
                pending.removeFirst();
            }
        }

        private void report(a_2 listener, String permission, boolean granted) {
            if (listener == null) {
                return;
            }
            if (granted) {
                listener.a(permission);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {
                listener.b(permission);
            } else {
                listener.c(permission);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (pending.isEmpty()) {
                return;
            }
            a_2 listener = listeners.removeFirst();
            pending.removeFirst();
            for (int i = 0; i < permissions.length; i++) {
                report(listener, permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
            }
            next();
        }
    }
}
