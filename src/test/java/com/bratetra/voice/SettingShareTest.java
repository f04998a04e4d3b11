/*
 * Tests the settings rows and notification switch, the about and declaration screens, and the
 * share screen. click taps a view and returns the next intent the activity started, which the
 * tests compare by component, action and data. The notification test sets the NotificationManager
 * shadow's state before the screen starts and again before a pause and resume, and checks which
 * drawable the switch icon was built from. The share tests compare the date fields with today's
 * calendar and check the toast shown when WeChat is missing.
 */
package com.bratetra.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetra.voice.activity.AboutUsActivity;
import com.bratetra.voice.activity.DeclareActivity;
import com.bratetra.voice.activity.SettingActivity;
import com.bratetra.voice.activity.ShareActivity;
import com.bratetra.voice.share.ShareHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/** Settings rows and notification switch; share screen date, moments share without WeChat, cancel. */
@RunWith(RobolectricTestRunner.class)
public class SettingShareTest {

    /**
     * Returns null when the click started nothing; each returned intent is taken off the queue.
     */
    private Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachSettingsRowOpensItsScreen() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(AboutUsActivity.class.getName(), click(activity, R.id.layout_about_us).getComponent().getClassName());
        assertEquals(DeclareActivity.class.getName(), click(activity, R.id.layout_declare).getComponent().getClassName());
        assertEquals(ShareActivity.class.getName(), click(activity, R.id.layout_share).getComponent().getClassName());
        // The permissions row opens this app's details page in system settings, addressed by a
        // package: uri.
        Intent limit = click(activity, R.id.layout_limit);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, limit.getAction());
        assertEquals(Uri.parse("package:com.bratetra.voice"), limit.getData());
        // The back row finishes the settings screen.
        activity.findViewById(R.id.layout_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutAndDeclareShowTheirTextAndBackFinishes() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertTrue(shows(about, about.getString(R.string.app_name)));
        about.findViewById(R.id.layout_back).performClick();
        assertTrue(about.isFinishing());
        DeclareActivity declare = Robolectric.buildActivity(DeclareActivity.class).setup().get();
        // The declaration screen must show its text somewhere in its window.
        assertTrue(shows(declare, declare.getString(R.string.declare_text)));
    }

    private boolean shows(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the string, ignoring case.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void switchOpensNotificationSettingsAndIconFollowsStateOnReturn() {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are off before the screen starts, so the icon begins closed.
        shadowOf(nm).setNotificationsEnabled(false);
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity activity = controller.get();
        ImageView icon = activity.findViewById(R.id.iv_switch_tongzhi);
        // getCreatedFromResId shows which drawable resource the icon was built from.
        assertEquals(R.drawable.ic_slide_close, shadowOf(icon.getDrawable()).getCreatedFromResId());

        Intent settings = click(activity, R.id.iv_switch_tongzhi);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        // The switch opens this app's notification settings, named by the package extra.
        assertEquals("com.bratetra.voice", settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        shadowOf(nm).setNotificationsEnabled(true);
        // Pausing and resuming the same activity stands for returning from settings; the icon must
        // update without the screen being recreated.
        controller.pause().resume();
        assertEquals(R.drawable.ic_slide_open, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void shareScreenShowsTodaysDateAndCancelCloses() {
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class).setup().get();
        Calendar today = Calendar.getInstance();
        assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)),
                ((TextView) activity.findViewById(R.id.tv_share_day)).getText().toString());
        // Calendar months start at 0, so 1 is added for the month shown.
        assertEquals(today.get(Calendar.YEAR) + "/" + (today.get(Calendar.MONTH) + 1),
                ((TextView) activity.findViewById(R.id.tv_share_year_month)).getText().toString());
        // The weekday is the full day name in the CHINA locale.
        assertEquals(new SimpleDateFormat("EEEE", Locale.CHINA).format(today.getTime()),
                ((TextView) activity.findViewById(R.id.tv_share_week)).getText().toString());
        activity.findViewById(R.id.tv_share_cancle).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void momentsShareToastsWhenWeChatIsMissing() {
        // ShareHelper is initialised with the application before the share screen is built.
        ShareHelper.getInstance().init(RuntimeEnvironment.getApplication());
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class).setup().get();
        activity.findViewById(R.id.layout_share_friend).performClick();
        // Tapping the moments share with no WeChat present shows only the app's no-WeChat toast.
        assertEquals(activity.getString(R.string.setting_no_wechat_friend), ShadowToast.getTextOfLatestToast());
    }
}
