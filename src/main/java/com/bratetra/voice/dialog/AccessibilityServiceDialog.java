/*
 * Shows a tips dialog with a button that opens the system accessibility settings and a close icon
 * that dismisses the dialog. onCreate inflates the layout and binds the two views. show then sizes
 * and centers the window and attaches the click listeners, so the clicks only respond once show
 * has run.
 */
package com.bratetra.voice.dialog;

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

    @BindView(R.id.tv_open_service)
    TextView mOpenServiceTextView;
    @BindView(R.id.iv_close)
    ImageView mCloseImageView;
    /**
     * Kept from the constructor and used to start the settings screen and to show the hint toast.
     */
    private Context context;

    public AccessibilityServiceDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    private View.OnClickListener openSettingsListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            openAccessibilitySettings();
        }
    };

    private View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();
        }
    };

    private void bindClickListeners() {
        mOpenServiceTextView.setOnClickListener(openSettingsListener);
        mCloseImageView.setOnClickListener(dismissListener);
    }

    /**
     * Width and height are each two thirds of the screen, with integer math that multiplies before
     * dividing: a 1080 x 1920 screen gives 720 x 1280.
     */
    private void setupWindow(Context context) {

        Window window = getWindow();

        window.getDecorView().setMinimumWidth(10000);
        window.setWindowAnimations(R.style.dialog);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.width = ScreenUtils.getScreenWidth(this.context) * 2 / 3;
        lp.height = ScreenUtils.getScreenHeight(context) * 2 / 3;
        lp.gravity = Gravity.CENTER;

        window.setAttributes(lp);
        onWindowAttributesChanged(lp);
        ButterKnife.bind(this);
    }

    /**
     * If starting the settings screen throws, the stack trace is printed and no toast appears.
     */
    private void openAccessibilitySettings() {
        try {
            Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            context.startActivity(intent);
            Toast.makeText(context, R.string.app_accessibility_hint, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tips);
        ButterKnife.bind(this);
    }

    @Override
    public void show() {
        // super.show runs first so that onCreate has already set the content view and bound both
        // views before they are used below.
        super.show();
        setupWindow(context);
        bindClickListeners();
    }
}
