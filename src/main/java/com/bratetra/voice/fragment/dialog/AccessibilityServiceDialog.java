/*
 * Shows a dialog built from the tips layout that sends the user to the system accessibility
 * settings screen, or closes when its close icon is tapped. Views are bound in onCreate, which
 * Dialog.show() runs the first time it is called. So show() calls super.show() before sizing the
 * window and attaching listeners to the bound views.
 */
package com.bratetra.voice.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratetra.voice.R;
import com.bratetra.voice.util.ScreenUtils;

public class AccessibilityServiceDialog extends Dialog {
    private Context mContext;

    @BindView(R.id.tv_open_service)
    TextView mOpenServiceTextView;

    @BindView(R.id.iv_close)
    ImageView mCloseImageView;

    private View.OnClickListener mOpenSettingsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openAccessibilitySettings();
        }
    };

    private View.OnClickListener mCloseListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    public AccessibilityServiceDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tips);
        ButterKnife.bind(this);
    }

    @Override
    public void show() {
        super.show();
        setupWindow(mContext);
        setListeners();
    }

    private void setListeners() {
        mOpenServiceTextView.setOnClickListener(mOpenSettingsListener);
        mCloseImageView.setOnClickListener(mCloseListener);
    }

    private void setupWindow(Context context) {
        final Window dialogWindow = getWindow();
        dialogWindow.getDecorView().setMinimumWidth(10000);
        dialogWindow.setWindowAnimations(R.style.dialog);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        // Width and height are two thirds of the screen, multiplied before dividing so integer
        // division loses nothing early: a 1080 by 1920 screen gives a 720 by 1280 window, centred
        // with no horizontal offset.
        lp.width = ScreenUtils.getScreenWidth(mContext) * 2 / 3;
        lp.height = ScreenUtils.getScreenHeight(context) * 2 / 3;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        onWindowAttributesChanged(lp);
        ButterKnife.bind(this);

    }

    private void openAccessibilitySettings() {
        try {
            Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            // If starting the activity throws, for example when nothing handles the settings
            // action, the exception is only printed, the toast is skipped and the dialog stays
            // open.
            mContext.startActivity(intent);
            Toast.makeText(mContext, R.string.app_accessibility_hint, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
