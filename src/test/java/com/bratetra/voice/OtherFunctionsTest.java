/*
 * Tests the other-functions grid in OtherActivity and the local music list in LocalMusicActivity.
 * SongsProvider is registered under the MediaStore authority and answers every query with two
 * fixed songs, or with no cursor when its static flag is set. startLocalMusic sets that flag,
 * registers the provider and grants or denies storage before building the activity. answer then
 * plays the permission dialog by handing results back through each pending start-for-result.
 * Playback is checked through ShadowMediaPlayer's media info and its create listener.
 */
package com.bratetra.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.bratetra.voice.activity.LingShengActivity;
import com.bratetra.voice.activity.LocalMusicActivity;
import com.bratetra.voice.activity.OtherActivity;
import com.bratetra.voice.activity.PicturesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The other-functions grid and the local music screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherFunctionsTest {

    /** MediaStore's stand-in: two songs, or no cursor at all when noCursor is set. */
    public static class SongsProvider extends ContentProvider {
        /**
         * Static so that the test can set it before the provider instance exists; startLocalMusic
         * sets it before each activity starts.
         */
        static boolean noCursor;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            if (noCursor) {
                return null;
            }
            // Builds the cursor from the caller's projection, so its columns are exactly those the
            // activity asked for.
            MatrixCursor cursor = new MatrixCursor(projection);
            addSong(cursor, projection, "晴天", "周杰伦", 269000L, "/sdcard/Music/qingtian.mp3");
            // The second song has no artist and lasts 59000 ms, under one minute, for the tests of
            // the unknown-artist text and the minute rounding.
            addSong(cursor, projection, "小幸运", null, 59000L, "/sdcard/Music/xiaoxingyun.mp3");
            return cursor;
        }

        private static void addSong(MatrixCursor cursor, String[] projection, String title, String artist, long ms, String path) {
            MatrixCursor.RowBuilder row = cursor.newRow();
            for (String column : projection) {
                // Fills each requested column in turn: the title, artist and duration columns get
                // their values, with the duration boxed as a Long, and any other column gets the
                // file path.
                row.add(column.equals(MediaStore.Audio.Media.TITLE) ? title : column.equals(MediaStore.Audio.Media.ARTIST) ? artist
                        : column.equals(MediaStore.Audio.Media.DURATION) ? (Object) ms : path);
            }
        }

        /**
         * Returning true marks the provider as loaded.
         */
        @Override public boolean onCreate() { return true; }
        /**
         * Only query is used; the remaining operations return null or 0 and change nothing.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Both storage permissions are granted, denied or answered together.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final Application app = RuntimeEnvironment.getApplication();

    private LocalMusicActivity startLocalMusic(boolean granted, boolean noCursor) {
        SongsProvider.noCursor = noCursor;
        // Registering under MediaStore.AUTHORITY makes the activity's media query reach
        // SongsProvider.
        Robolectric.buildContentProvider(SongsProvider.class).create(MediaStore.AUTHORITY);
        // The permission state is set before the activity is built, so its start-up permission
        // check sees it.
        if (granted) {
            shadowOf(app).grantPermissions(STORAGE);
        } else {
            shadowOf(app).denyPermissions(STORAGE);
        }
        LocalMusicActivity activity = Robolectric.buildActivity(LocalMusicActivity.class).setup().get();
        // Lets the posted loading work run before the caller inspects the list.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The user answers each permission dialog; the system hands the answer back to the activity. */
    private void answer(LocalMusicActivity activity, boolean grant) {
        // Granting first makes the app's permission state agree with the answer delivered below.
        if (grant) {
            shadowOf(app).grantPermissions(STORAGE);
        }
        // Each pending start-for-result is a permission request; getNextStartedActivityForResult
        // removes it from the queue, so the loop ends once all have been answered.
        for (ShadowActivity.IntentForResult dialog; (dialog = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            String[] names = dialog.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            // One result per requested name, all of them the same answer.
            int[] results = new int[names.length];
            Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
            // Delivers RESULT_OK with the names and results extras, the shape in which the system
            // returns a permission request.
            shadowOf(activity).receiveResult(dialog.intent, Activity.RESULT_OK, new Intent()
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        }
    }

    @Test
    public void gridItemsOpenTheirScreens() {
        OtherActivity activity = Robolectric.buildActivity(OtherActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gv_other_function);
        // Four items, but only the first three open a screen; the fourth is checked separately.
        assertEquals(4, grid.getCount());
        // getView builds a fresh item view for position 2 without any layout pass.
        View pictures = grid.getAdapter().getView(2, null, grid);
        assertEquals("美图", ((TextView) pictures.findViewById(R.id.tv_other_function_name)).getText().toString());

        Class<?>[] targets = {LingShengActivity.class, LocalMusicActivity.class, PicturesActivity.class};
        for (int i = 0; i < targets.length; i++) {
            // Position and id are both passed as the index.
            grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
            assertEquals(targets[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        grid.performItemClick(grid.getAdapter().getView(3, null, grid), 3, 3);
        // A null here means the fourth item started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void localSongsAreListedInMinutes() {
        LocalMusicActivity activity = startLocalMusic(true, false);
        RecyclerView list = activity.findViewById(R.id.rv_voice);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_foot_parent).getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        // measure(0, 0) uses unspecified specs; the layout at 1080 by 1920 makes the layout
        // manager create the rows, which findViewByPosition needs.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View second = list.getLayoutManager().findViewByPosition(1);
        assertEquals("小幸运", ((TextView) second.findViewById(R.id.tv_voice_list_title)).getText().toString());
        // 59 seconds count as 0 minutes; a missing artist shows as unknown
        assertEquals("0", ((TextView) second.findViewById(R.id.tv_play_time)).getText().toString());
        assertEquals("未知", ((TextView) second.findViewById(R.id.tv_voice_list_artist)).getText().toString());
        assertTrue(!activity.isFinishing());

        // tapping a song plays its file
        DataSource song = DataSource.toDataSource("/sdcard/Music/xiaoxingyun.mp3");
        // Media info for this path, with a 59000 ms duration and no preparation delay, lets
        // ShadowMediaPlayer accept it as a data source.
        ShadowMediaPlayer.addMediaInfo(song, new ShadowMediaPlayer.MediaInfo(59000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Every player created from now on is collected, so players.get(0) is the first one the
        // tap creates.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        second.findViewById(R.id.layout_item).performClick();
        // Runs the posted prepare and start callbacks before the player state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(song, shadowOf(players.get(0)).getDataSource());
        assertTrue(players.get(0).isPlaying());
    }

    @Test
    public void noCursorShowsTheErrorLayout() {
        LocalMusicActivity activity = startLocalMusic(true, true);
        // With no cursor, the error layout shows and the list gets no adapter.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_net_error).getVisibility());
        assertNull(((RecyclerView) activity.findViewById(R.id.rv_voice)).getAdapter());
    }

    @Test
    public void pendingPermissionKeepsTheScreenOpenUntilTheUserGrantsIt() {
        // Storage is denied at start, so nothing loads yet while the screen stays open.
        LocalMusicActivity activity = startLocalMusic(false, false);
        assertFalse(activity.isFinishing());
        assertNull(((RecyclerView) activity.findViewById(R.id.rv_voice)).getAdapter());

        answer(activity, true);
        // After the grant, the list loads both songs without the screen being restarted.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_voice)).getAdapter().getItemCount());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void refusedPermissionClosesTheScreen() {
        LocalMusicActivity activity = startLocalMusic(false, false);
        // The rationale flag for the write permission is set to true before the refusal is
        // answered.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        answer(activity, false);
        assertTrue(activity.isFinishing());
        assertEquals("读取本地音乐需要选择此权限!", ShadowToast.getTextOfLatestToast());
        // Nothing was listed before the screen closed.
        assertNull(((RecyclerView) activity.findViewById(R.id.rv_voice)).getAdapter());
    }
}
