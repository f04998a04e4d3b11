/*
 * Runs the ringtone flow end to end under Robolectric. The package manager lists five launcher
 * apps, a local provider serves three MediaStore audio rows, and ShadowMediaPlayer records each
 * MediaPlayer created so a test can see what the notification listener plays. Tests click real
 * views and drain the main looper after each step, so that posted work has run before they assert.
 * openAppList feeds chooseSong, and post checks what a notification triggers.
 */
package com.bratetra.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore.Audio.Media;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bratetra.voice.activity.AppListActivity;
import com.bratetra.voice.activity.MainActivity;
import com.bratetra.voice.entity.AppEntity;
import com.bratetra.voice.entity.VoiceEntity;
import com.bratetra.voice.entity.VoiceRecord;
import com.bratetra.voice.fragment.main.AppListFragment;
import com.bratetra.voice.fragment.main.VoiceFragment;
import com.bratetra.voice.helper.AppManager;
import com.bratetra.voice.service.VoiceNotificationService;
import com.bratetra.voice.service.VoiceService;
import com.bratetra.voice.util.AppEntityComparator;
import com.bratetra.voice.util.music.MusicPlayer;
import com.bratetra.voice.util.music.MusicScanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The app list, choosing and setting an app's ringtone, and the service that plays it when that
 * app posts a notification.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRingtoneTest {

    /**
     * Paths of the provider's three rows, in row order; SONGS[2] is the song the tests set as a
     * ringtone.
     */
    private static final String[] SONGS = {"/sdcard/Music/a.mp3", "/sdcard/Music/b.mp3", "/sdcard/Music/c.mp3"};

    /** The device's music for MediaStore: two songs and, between them, a 30-second clip. */
    public static class MediaProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // query ignores uri, projection, selection and sort, and returns these three rows
            // every time, so any filtering or ordering has to happen in the app's own code.
            MatrixCursor cursor = new MatrixCursor(new String[]{Media._ID, Media.TITLE, Media.ARTIST,
                    Media.DURATION, Media.SIZE, Media.DATA, Media.ALBUM, Media.ALBUM_ID, Media.IS_MUSIC});
            cursor.addRow(new Object[]{1, "春天", "歌手甲", 200000, 3000000, SONGS[0], "专辑", 7, 1});
            // This row differs from the other two only in its 30000 ms duration; the tests expect
            // the app's song list to leave it out.
            cursor.addRow(new Object[]{2, "短铃", "歌手乙", 30000, 500000, SONGS[1], "专辑", 7, 1});
            cursor.addRow(new Object[]{3, "夏天", "歌手丙", 180000, 2000000, SONGS[2], "专辑", 7, 1});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports that the provider loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Robolectric's application; the package manager, the content resolver and the log of started
     * activities are all reached through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each MediaPlayer made during a test, in creation order, collected by the create listener set
     * in setUpDevice.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUpDevice() {
        // Each ResolveInfo registered for this launcher query appears as one launchable app.
        Intent launcher = new Intent(Intent.ACTION_MAIN, null).addCategory(Intent.CATEGORY_LAUNCHER);
        String[][] apps = {{"com.tencent.mm", "微信"}, {"com.eg.android.AlipayGphone", "支付宝"},
                {"com.yhd", "1号店"}, {"com.baidu.searchbox", "百度"}, {"com.qiyi.video", "爱奇艺"}};
        for (String[] a : apps) {
            ResolveInfo info = new ResolveInfo();
            // nonLocalizedLabel gives the label directly, since these packages have no resources
            // to look it up in.
            info.nonLocalizedLabel = a[1];
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = a[0];
            info.activityInfo.name = a[0] + ".MainActivity";
            info.activityInfo.applicationInfo = new ApplicationInfo();
            info.activityInfo.applicationInfo.packageName = a[0];
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(launcher, info);
        }
        // Registers the provider under the authority "media", which MediaStore URIs use, so
        // resolver queries on Media reach it.
        Robolectric.buildContentProvider(MediaProvider.class).create("media");
        for (String song : SONGS) {
            // Each song path gets a 200000 ms duration for the shadow player, whatever its row
            // says, so playback of any song ends 200 s after it starts.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song), new ShadowMediaPlayer.MediaInfo(200000, 0));
        }
        // The listener is static and keeps adding to this test instance's list.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    private static void idle() {
        // Runs every main-looper task that is due now, without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AppListFragment openAppList(MainActivity activity) {
        // The fragment is attached only once the looper has run, so the lookup must come after
        // idle.
        activity.findViewById(R.id.layout_main_fun).performClick();
        idle();
        return activity.findFragment(AppListFragment.class);
    }

    /**
     * Reads the adapter's items rather than the row views, so rows off the screen are counted too;
     * idle first applies pending list updates.
     */
    private static List<String> listedApps(ListView list) {
        idle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            names.add(((AppEntity) list.getItemAtPosition(i)).getAppName());
        }
        return names;
    }

    private static StatusBarNotification notification(String packageName) {
        // A minimal notification from packageName, with id 1 and post time 0.
        return new StatusBarNotification(packageName, packageName, 1, null, 0, 0,
                new Notification(), Process.myUserHandle(), null, 0);
    }

    @Test
    public void appListSortsAppsByLetterAndSearchFiltersByPinyinInitials() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View appList = openAppList(activity).getView();
        ListView list = appList.findViewById(R.id.lv_app_list);

        // 铃声 is this app itself; "1号店" has no letter and goes last.
        assertEquals(Arrays.asList("爱奇艺", "百度", "铃声", "微信", "支付宝", "1号店"), listedApps(list));
        // Child 0 is the view of the first row, and its header shows the first letter of the sort
        // order.
        TextView firstHeader = list.getChildAt(0).findViewById(R.id.tv_app_flag);
        assertEquals("A", firstHeader.getText().toString());

        ((EditText) appList.findViewById(R.id.et_search)).setText("zfb");
        // The three letters are the pinyin initials of the app's name, so the filter matches
        // initials and not the displayed characters.
        assertEquals(Arrays.asList("支付宝"), listedApps(list));
        // 定制 on a search result opens the song choice for that app.
        list.getChildAt(0).findViewById(R.id.tv_dingzhi).performClick();
        idle();
        // The chosen app reaches the song screen as a parcelable argument under the key
        // "app_info".
        AppEntity chosen = activity.findFragment(VoiceFragment.class).getArguments().getParcelable("app_info");
        assertEquals("支付宝", chosen.getAppName());
    }

    /** In the app list, 定制 on the named app, then a tap on a song; returns the song choice screen. */
    private View chooseSong(MainActivity activity, String appName, int song) {
        ListView apps = openAppList(activity).getView().findViewById(R.id.lv_app_list);
        // Finds the row by the name's place in adapter order; getChildAt counts only rows that are
        // laid out, so this needs the row to be on the screen.
        apps.getChildAt(listedApps(apps).indexOf(appName)).findViewById(R.id.tv_dingzhi).performClick();
        idle();
        View voice = activity.findFragment(VoiceFragment.class).getView();
        ListView songs = voice.findViewById(R.id.lv_music);
        idle();
        // Position and id are both the index; with two songs listed, index 1 is 夏天, the third
        // provider row, which is SONGS[2].
        songs.performItemClick(songs.getChildAt(song), song, song);
        idle();
        return voice;
    }

    @Test
    public void settingASongTwiceStoresTheAppAsFavouriteOnce() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View voice = chooseSong(activity, "微信", 1);
        ListView songs = voice.findViewById(R.id.lv_music);
        // The 30-second clip is no song.
        assertEquals(2, songs.getAdapter().getCount());
        assertEquals(View.VISIBLE, voice.findViewById(R.id.layout_music_player).getVisibility());
        assertEquals("夏天", ((TextView) voice.findViewById(R.id.tv_music_name)).getText().toString());

        // This is row 1, the song now playing; isShown also checks that its ancestors are visible.
        View set = songs.getChildAt(1).findViewById(R.id.layout_music_set);
        assertTrue(set.isShown());
        set.performClick();
        // A second set for the same app must not add a second favourite, which saved.size checks
        // below.
        set.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("微信"));

        List<AppEntity> saved = AppManager.getInstance().getSavedApps();
        assertEquals(1, saved.size());
        // The saved entity's class name holds the app's package name.
        assertEquals("com.tencent.mm", saved.get(0).getClassName());
        // Row 1 of the song list is the third provider row, so the stored URL is SONGS[2].
        assertEquals(SONGS[2], saved.get(0).getPlayUrl());
    }

    @Test
    public void stoppingTheSongPlayerKeepsTheScreensSongList() {
        // Scans through the local provider; without the 30-second row, two songs remain.
        List<VoiceRecord> songs = new MusicScanner().scanMusic(app.getContentResolver());
        MusicPlayer player = new MusicPlayer(app);
        player.setPlaylist(songs);
        assertTrue(player.playAt(1));
        player.stop();
        // stop must leave the caller's list unchanged: it still has two songs.
        assertEquals(2, songs.size());
    }

    private MediaPlayer post(VoiceNotificationService listener, String packageName) {
        // A new MediaPlayer is the sign that a ringtone played; the method returns null when the
        // post created none.
        int before = players.size();
        listener.onNotificationPosted(notification(packageName));
        idle();
        // Returns the newest player, the one this post created.
        return players.size() > before ? players.get(players.size() - 1) : null;
    }

    @Test
    public void aPostingAppPlaysItsRingtoneOnceAndTheChoiceLasts() {
        // Writes VoiceService's flattened name into the setting that AccessibilityHelper splits
        // and compares.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(app, VoiceService.class).flattenToString());
        // The service runs before the favourite is set.
        ServiceController<VoiceService> voiceService = Robolectric.buildService(VoiceService.class).create();
        // setupService creates the listener service and runs its startup lifecycle.
        VoiceNotificationService listener = Robolectric.setupService(VoiceNotificationService.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ListView) chooseSong(activity, "微信", 1).findViewById(R.id.lv_music)).getChildAt(1)
                .findViewById(R.id.layout_music_set).performClick();

        MediaPlayer player = post(listener, "com.tencent.mm");
        assertEquals(DataSource.toDataSource(SONGS[2]), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        // The accessibility service is on, so no settings prompt.
        assertNull(shadowOf(app).getNextStartedActivity());
        // The song plays once: at its end nothing goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(201));
        // 201 s is past the 200 s duration from setUpDevice, so completion has fired.
        assertFalse(player.isPlaying());
        assertEquals(DataSource.toDataSource(SONGS[2]), shadowOf(player).getDataSource());
        // An app with no favourite gets no player at all.
        assertNull(post(listener, "com.baidu.searchbox"));

        // The choice outlives the screen's entities and a new process of the service.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(DataSource.toDataSource(SONGS[2]), shadowOf(post(listener, "com.tencent.mm")).getDataSource());
        voiceService.destroy();
        // Clears the in-memory app list before a new service instance starts, so the choice has to
        // come from storage.
        AppManager.getInstance().getInstalledApps().clear();
        Robolectric.buildService(VoiceService.class).create();
        assertEquals(DataSource.toDataSource(SONGS[2]), shadowOf(post(listener, "com.tencent.mm")).getDataSource());

        // A library voice given to an app without a favourite plays when that app posts.
        String tone = "http://127.0.0.1:8808/audio/tone1.wav";
        // A 3000 ms clip for the tone URL; the shadow player never fetches it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(tone), new ShadowMediaPlayer.MediaInfo(3000, 0));
        VoiceEntity voice = new VoiceEntity();
        voice.setVoiceName("微信消息提示音");
        voice.setVoiceUrl(tone);
        // Opened with a voice extra, a tap on 定制 in a row gives that voice to that app.
        AppListActivity appList = Robolectric.buildActivity(AppListActivity.class,
                new Intent(app, AppListActivity.class).putExtra("voice", voice)).setup().get();
        ListView apps = appList.findViewById(R.id.lv_app_list);
        apps.getChildAt(listedApps(apps).indexOf("爱奇艺")).findViewById(R.id.tv_dingzhi).performClick();
        player = post(listener, "com.qiyi.video");
        assertEquals(DataSource.toDataSource(tone), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
    }

    @Test
    public void appsWithTheSameSummaryKeepTheirOrderOverRepeatedSorts() {
        List<AppEntity> apps = new ArrayList<>();
        // Two names with no leading letter, both with the summary "#".
        for (String name : new String[]{"12306", "58同城"}) {
            AppEntity entity = new AppEntity();
            entity.setAppName(name);
            entity.setSummary("#");
            apps.add(entity);
        }
        for (int sort = 0; sort < 2; sort++) {
            // Sorting twice must keep "12306" first both times, so equal summaries keep a fixed
            // order across calls.
            Collections.sort(apps, new AppEntityComparator());
            assertEquals("12306", apps.get(0).getAppName());
        }
    }

    @Test
    public void notificationWhileAccessibilityServiceIsOffOpensItsSettings() {
        VoiceNotificationService listener = Robolectric.setupService(VoiceNotificationService.class);
        // Sent while no accessibility service is enabled in settings.
        listener.onNotificationPosted(notification("com.tencent.mm"));

        Intent prompt = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, prompt.getAction());
        // The prompt starts from a service context, so it must carry the new-task flag.
        assertTrue((prompt.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
