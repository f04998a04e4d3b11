/*
 * Settings screen whose rows each open another screen or a system action: back closes it, about,
 * declare and share start their activities, the limit row opens permission settings through
 * AppVersionUtil, and the switch toggles notifications. The switch image follows
 * AppVersionUtil.isNotificationEnabled. It is refreshed after each toggle and on every onResume,
 * so a change made outside the app shows when the user returns.
 */
package com.bratetra.voice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratetra.voice.R;
import com.bratetra.voice.base.BaseActivity;
import com.bratetra.voice.util.AppVersionUtil;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.layout_back)
    RelativeLayout mBackLayout;
    @BindView(R.id.layout_about_us)
    LinearLayout mAboutUsLayout;
    @BindView(R.id.layout_declare)
    LinearLayout mDeclareLayout;
    @BindView(R.id.layout_limit)
    LinearLayout mLimitLayout;
    @BindView(R.id.layout_share)
    LinearLayout mShareLayout;
    @BindView(R.id.iv_switch_tongzhi)
    ImageView mSwitchTongZhiImageView;

    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    private View.OnClickListener aboutUsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            startActivity(new Intent(SettingActivity.this, AboutUsActivity.class));
        }
    };

    private View.OnClickListener declareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            startActivity(new Intent(SettingActivity.this, DeclareActivity.class));
        }
    };

    private View.OnClickListener limitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            AppVersionUtil.openPermissionSettings(SettingActivity.this);
        }
    };

    private View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            startActivity(new Intent(SettingActivity.this, ShareActivity.class));
        }
    };

    /**
     * Re-reads the real state right after toggling instead of flipping the image locally, so if
     * the toggle leaves the state unchanged, the icon stays as it was.
     */
    private View.OnClickListener switchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            AppVersionUtil.toggleNotification(SettingActivity.this);
            refreshSwitchState();
        }
    };

    /**
     * Shows the open icon when notifications are enabled and the closed icon otherwise. Runs from
     * onResume and after each switch tap.
     */
    private void refreshSwitchState() {
        if (AppVersionUtil.isNotificationEnabled(this)) {
            mSwitchTongZhiImageView.setImageResource(R.drawable.ic_slide_open);
        } else {
            //关闭
            mSwitchTongZhiImageView.setImageResource(R.drawable.ic_slide_close);
        }
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
    }

    /**
     * Nothing to load, because the switch state is set in onResume.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mBackLayout.setOnClickListener(backClickListener);
        mAboutUsLayout.setOnClickListener(aboutUsClickListener);
        mDeclareLayout.setOnClickListener(declareClickListener);
        mLimitLayout.setOnClickListener(limitClickListener);
        mShareLayout.setOnClickListener(shareClickListener);
        mSwitchTongZhiImageView.setOnClickListener(switchClickListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every return because the state can change outside this screen, for example
        // in the permission settings opened by the limit row.
        refreshSwitchState();
    }
}
