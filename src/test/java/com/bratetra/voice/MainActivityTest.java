/*
 * Robolectric tests that start MainActivity fresh before each test and drive its home through
 * clicks, back presses and dialogs, checking the fragments, started intents and dialogs that
 * result. The main looper is idled after most actions so that work posted by the activity has run
 * before the assertions. One test connects VoiceService through its binder, as the system would,
 * and lists it as enabled, so that a second home can be checked for a missing prompt. The circle
 * tests read each view's rotation by catching the matrix its draw passes to Canvas.concat.
 */
package com.bratetra.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.accessibilityservice.IAccessibilityServiceClient;
import android.accessibilityservice.IAccessibilityServiceConnection;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Binder;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.bratetra.voice.activity.MainActivity;
import com.bratetra.voice.activity.OtherActivity;
import com.bratetra.voice.activity.SettingActivity;
import com.bratetra.voice.app.VoiceApp;
import com.bratetra.voice.fragment.main.AppListFragment;
import com.bratetra.voice.service.VoiceService;
import com.bratetra.voice.view.DarkCycleView;
import com.bratetra.voice.view.ShallowCycleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

/**
 * The app's start and its home: the three entries, where each leads, and the accessibility prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Rebuilt by startApp before every test, so each test starts from a freshly set-up home.
     */
    private MainActivity activity;

    @Before
    public void startApp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs anything the activity posted while starting before any test looks at the views or
        // dialogs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void appStartsOnTheHomeWithItsThreeEntries() {
        // Confirms that the test runs with the app's own application class.
        assertTrue(RuntimeEnvironment.getApplication() instanceof VoiceApp);
        assertTrue(activity.findViewById(R.id.layout_main_fun).isShown());
        assertTrue(activity.findViewById(R.id.layout_other_fun).isShown());
        assertTrue(activity.findViewById(R.id.layout_setting).isShown());
    }

    @Test
    public void firstEntryShowsTheAppListAndBackReturnsHome() {
        activity.findViewById(R.id.layout_main_fun).performClick();
        // Lets the fragment transaction started by the click commit, so findFragment can see the
        // fragment.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.findFragment(AppListFragment.class));

        // Back removes the list fragment but leaves the activity open, so the home stays.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.findFragment(AppListFragment.class));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void otherEntriesStartTheirScreens() {
        activity.findViewById(R.id.layout_other_fun).performClick();
        // getNextStartedActivity takes the intent off the queue, so the second click's intent is
        // the next one read.
        assertEquals(OtherActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.layout_setting).performClick();
        assertEquals(SettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void accessibilityPromptShowsWhileTheServiceIsOffOpensItsSettingsAndClosesFromItsIcon() {
        // This prompt comes from the startApp setup, because no accessibility service is enabled
        // at that point.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_open_service).performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void homeShowsNoPromptWhileVoiceServiceIsConnectedAndEnabled() throws Exception {
        // The system binds the service, connects it and lists it as an enabled service.
        Application app = RuntimeEnvironment.getApplication();
        AccessibilityServiceInfo info = new AccessibilityServiceInfo();
        info.setComponentName(new ComponentName(app, VoiceService.class));
        // init on the binder stub connects the service with connection id 1, and the Default
        // connection answers only getServiceInfo, with the info above.
        VoiceService service = Robolectric.setupService(VoiceService.class);
        IAccessibilityServiceClient.Stub.asInterface(service.onBind(new Intent())).init(new IAccessibilityServiceConnection.Default() {
            @Override
            public AccessibilityServiceInfo getServiceInfo() {
                return info;
            }
        }, 1, new Binder());
        // Runs the connection callbacks posted by init before the enabled-service list is changed.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app.getSystemService(AccessibilityManager.class)).setEnabledAccessibilityServiceList(Collections.singletonList(info));

        // startApp's home has already shown a prompt, so the test compares counts before and after
        // a second home instead of expecting zero.
        int prompts = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(prompts, ShadowDialog.getShownDialogs().size());
    }

    /** Draws the circle and returns the angle, in degrees from 0 to 360, that it is turned by. */
    private static float angle(View circle) {
        // Keeps the values of the last matrix passed to concat; if the view never calls concat,
        // all nine stay 0 and the angle comes out as 0.
        final float[] values = new float[9];
        // A 1x1 bitmap is enough, because only the matrix handed to concat matters, not any
        // pixels.
        circle.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)) {
            @Override
            public void concat(Matrix matrix) {
                matrix.getValues(values);
            }
        });
        // For a rotation, MSKEW_Y holds the sine and MSCALE_X the cosine; atan2 gives -180 to 180,
        // and adding 360 before the modulo maps that into 0 to 360, e.g. sine -1 and cosine 0 give
        // -90, which becomes 270.
        return (float) (Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X])) + 360) % 360;
    }

    @Test
    public void homeCirclesShowTheirAngleAtEachDrawAndStopWithTheScreen() {
        // Two circles of a kind turn in step: one is drawn after every few ticks, one only at the end.
        int exact = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY);
        View[] circles = {new DarkCycleView(activity), new DarkCycleView(activity),
                new ShallowCycleView(activity), new ShallowCycleView(activity)};
        for (View circle : circles) {
            circle.measure(exact, exact);
            circle.layout(0, 0, 100, 100);
        }
        // Five rounds of 40 ms, 200 ms in all; circles 0 and 2 are drawn every round, while 1 and
        // 3 are drawn first at the assertions, so equal angles mean the angle follows elapsed time
        // and not the number of draws.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
            angle(circles[0]);
            angle(circles[2]);
        }
        assertEquals(angle(circles[0]), angle(circles[1]), 0.01);
        assertEquals(angle(circles[2]), angle(circles[3]), 0.01);

        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // Takes the first child of the container holding the main entry and treats its children 0
        // and 1 as the home's dark and shallow circles.
        ViewGroup shown = (ViewGroup) ((ViewGroup) home.get().findViewById(R.id.layout_main_fun).getParent()).getChildAt(0);
        // The home is destroyed before the angles are read; after 60 ms more, both angles must be
        // unchanged.
        home.destroy();
        float darkAngle = angle(shown.getChildAt(0));
        float shallowAngle = angle(shown.getChildAt(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
        assertEquals(darkAngle, angle(shown.getChildAt(0)), 0.01);
        assertEquals(shallowAngle, angle(shown.getChildAt(1)), 0.01);
    }

    @Test
    public void homeCirclesTakeTheirPictureSizeInAnUnboundedParent() {
        // An UNSPECIFIED spec with size 0 leaves each circle to choose its own size.
        int unbounded = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        for (View circle : new View[]{new DarkCycleView(activity), new ShallowCycleView(activity)}) {
            circle.measure(unbounded, unbounded);
            assertTrue(circle.getMeasuredWidth() > 0);
            // The circle must come out square.
            assertEquals(circle.getMeasuredWidth(), circle.getMeasuredHeight());
            circle.layout(0, 0, circle.getMeasuredWidth(), circle.getMeasuredHeight());
            // A circle of no size throws as it draws.
            angle(circle);
        }
    }
}
