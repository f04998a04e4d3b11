package com.bratetra.voice.widget.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The modal "loading" progress dialog shown while a list loads; one at a time.
 */
public class LoadingDialog {
    private static ProgressDialog dialog;

    public static void show(Context context) {
        dismiss();
        dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
