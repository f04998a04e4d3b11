package com.bratetra.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.bratetra.voice.activity.MainActivity;
import com.bratetra.voice.activity.OtherActivity;
import com.bratetra.voice.activity.SettingActivity;
import com.bratetra.voice.app.VoiceApp;
import com.bratetra.voice.fragment.main.AppListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start and its home: the three entries, where each leads, and the accessibility prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void startApp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void appStartsOnTheHomeWithItsThreeEntries() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof VoiceApp);
        assertTrue(activity.findViewById(R.id.layout_main_fun).isShown());
        assertTrue(activity.findViewById(R.id.layout_other_fun).isShown());
        assertTrue(activity.findViewById(R.id.layout_setting).isShown());
    }

    @Test
    public void firstEntryShowsTheAppListAndBackReturnsHome() {
        activity.findViewById(R.id.layout_main_fun).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.findFragment(AppListFragment.class));

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.findFragment(AppListFragment.class));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void otherEntriesStartTheirScreens() {
        activity.findViewById(R.id.layout_other_fun).performClick();
        assertEquals(OtherActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.layout_setting).performClick();
        assertEquals(SettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void accessibilityPromptShowsWhileTheServiceIsOffAndClosesFromItsIcon() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
    }
}
