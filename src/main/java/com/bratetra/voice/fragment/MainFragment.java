/*
 * Wires the home's three entries: the main one pushes AppListFragment onto MainActivity's
 * container with a back-stack entry through BaseFragment.addFragment, the other two start
 * OtherActivity and SettingActivity. BaseFragment binds views before calling initView and then
 * initData, so the bound layouts are set when the listeners are attached. Whenever the view is
 * created, initView checks the accessibility service and shows AccessibilityServiceDialog if it is
 * off.
 */
package com.bratetra.voice.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bratetra.voice.R;
import com.bratetra.voice.activity.OtherActivity;
import com.bratetra.voice.activity.SettingActivity;
import com.bratetra.voice.base.BaseFragment;
import com.bratetra.voice.dialog.AccessibilityServiceDialog;
import com.bratetra.voice.fragment.main.AppListFragment;
import com.bratetra.voice.service.VoiceService;

/**
 * The home: two rotating wheels over the three entries, an app's own ringtone, the other
 * functions and the settings. While the accessibility service is off it prompts to turn it on.
 */
public class MainFragment extends BaseFragment {

    @BindView(R.id.layout_main_fun)
    FrameLayout mMainFunLayout;

    @BindView(R.id.layout_other_fun)
    FrameLayout mOtherFunLayout;

    @BindView(R.id.layout_setting)
    FrameLayout mSettingLayout;

    private View.OnClickListener mMainFunClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Pushed with a back-stack entry, so back returns to this home.
            addFragment(AppListFragment.newInstance());
        }
    };

    private View.OnClickListener mOtherFunClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // context is the one stored in onAttach, which runs before onCreateView.
            startActivity(new Intent(context, OtherActivity.class));
        }
    };

    private View.OnClickListener mSettingClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(context, SettingActivity.class));
        }
    };

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    protected void initView() {
        // Checked whenever the view is created, not on resume.
        if (!VoiceService.isAccessibilityServiceEnabled()) {
            new AccessibilityServiceDialog(context).show();
        }
    }

    @Override
    protected void initData() {
        mMainFunLayout.setOnClickListener(mMainFunClickListener);
        mOtherFunLayout.setOnClickListener(mOtherFunClickListener);
        mSettingLayout.setOnClickListener(mSettingClickListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }
}
