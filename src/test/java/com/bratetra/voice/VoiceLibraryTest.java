/*
 * Drives the ringtone screens end to end under Robolectric: each test builds an activity, waits
 * for data from the LocalDataServer rule to reach a RecyclerView or error layout, then taps views
 * and checks rows, players, the database and toasts. The helpers row and voiceRow idle the main
 * looper before looking up a view holder, so each lookup sees the adapter's latest layout.
 * Playback works only for sound URLs registered by playableVoices, which must be called before the
 * tap whose player a test inspects, because it collects only players created after it. Robolectric
 * does not launch started activities, so tests take the next started intent and build the target
 * activity themselves.
 */
package com.bratetra.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bratetra.voice.activity.AppListActivity;
import com.bratetra.voice.activity.LingShengActivity;
import com.bratetra.voice.activity.SearchVoiceActivity;
import com.bratetra.voice.activity.VoiceDetailActivity;
import com.bratetra.voice.entity.AppEntity;
import com.bratetra.voice.helper.AppManager;
import com.bratetra.voice.util.db.MusicAppDBHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** The ringtone library against a loopback server serving stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class VoiceLibraryTest {
    /**
     * Declared as a JUnit rule so it wraps every test; a test can call stop on it to make the
     * screens' requests fail.
     */
    @Rule
    public final LocalDataServer server = new LocalDataServer();

    private static View row(RecyclerView list, int position) {
        // Idling first runs posted layout and adapter work, because
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and
        // reading itemView from null would throw.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Starts the category 1 list (no "category" extra) and waits for its four voices. */
    private static RecyclerView loadedDailyList(VoiceDetailActivity detail) throws Exception {
        RecyclerView voices = detail.findViewById(R.id.rv_voice);
        LocalDataServer.waitFor(() -> voices.getAdapter().getItemCount() == 4);
        return voices;
    }

    /** The daily voices' sound files can be played; the players made from here on. */
    private static List<MediaPlayer> playableVoices() {
        for (int i = 1; i <= 3; i++) {
            // Registers tone1.wav to tone3.wav as 3000 ms sounds with no preparation delay;
            // ShadowMediaPlayer fails to load a data source that has no registered info, which
            // aVoiceThatCannotBeLoadedPlaysNothing relies on.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:8808/audio/tone" + i + ".wav"),
                    new ShadowMediaPlayer.MediaInfo(3000, 0));
        }
        List<MediaPlayer> players = new ArrayList<>();
        // Players are collected in creation order, so index 0 is the first player made after this
        // call and index 1 the second.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        return players;
    }

    private static View voiceRow(RecyclerView categories, int category, int voice) {
        // Each category row holds its own nested RecyclerView, so the voice row is looked up
        // inside the category row; for example, (2, 1) is the second voice of the third category.
        return row(row(categories, category).findViewById(R.id.recyclerView), voice);
    }

    @Test
    public void libraryListsCategoriesAndARowOpensItsVoices() throws Exception {
        LingShengActivity library = Robolectric.buildActivity(LingShengActivity.class).setup().get();
        RecyclerView categories = library.findViewById(R.id.rv_voice);
        // The served data gives eight categories; position 2 is the funny category with three
        // voices.
        LocalDataServer.waitFor(() -> categories.getAdapter().getItemCount() == 8);
        View funny = row(categories, 2);
        assertEquals("搞笑铃声", text(funny, R.id.tv_category_name));
        assertEquals(3, ((RecyclerView) funny.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // a voice tapped in place plays its own sound and marks only its row
        List<MediaPlayer> players = playableVoices();
        // Tapping the second voice of category 2 should play tone2.wav through the first player
        // created after playableVoices.
        voiceRow(categories, 2, 1).findViewById(R.id.layout_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DataSource.toDataSource("http://127.0.0.1:8808/audio/tone2.wav"), shadowOf(players.get(0)).getDataSource());
        assertTrue(players.get(0).isPlaying());
        assertEquals(View.VISIBLE, voiceRow(categories, 2, 1).findViewById(R.id.layout_hide_view).getVisibility());
        assertEquals(View.GONE, voiceRow(categories, 0, 1).findViewById(R.id.layout_hide_view).getVisibility());
        // Fetched again after the click and idle, so the next tap reaches the view currently bound
        // at position 2.
        funny = row(categories, 2);

        funny.findViewById(R.id.layout_type_enter).performClick();
        // The recorded intent carries the chosen category, which the detail activity shows as its
        // title and uses to load that category's four voices.
        Intent intent = shadowOf(library).getNextStartedActivity();
        VoiceDetailActivity detail = Robolectric.buildActivity(VoiceDetailActivity.class, intent).setup().get();
        RecyclerView voices = detail.findViewById(R.id.rv_voice);
        LocalDataServer.waitFor(() -> voices.getAdapter().getItemCount() == 4);
        assertEquals("搞笑铃声", text(detail.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("主人来短信了", text(row(voices, 0), R.id.tv_voice_list_title));
        assertEquals("未知", text(row(voices, 0), R.id.tv_voice_list_artist));
    }

    @Test
    public void libraryAndVoiceDetailShowErrorLayoutWhenServerIsDown() throws Exception {
        // Stopped before any activity is built, so the first request of each screen fails and its
        // error layout appears; the detail screen must also hide its footer.
        server.stop();
        LingShengActivity library = Robolectric.buildActivity(LingShengActivity.class).setup().get();
        View libraryError = library.findViewById(R.id.layout_net_error);
        LocalDataServer.waitFor(() -> libraryError.getVisibility() == View.VISIBLE);

        VoiceDetailActivity detail = Robolectric.buildActivity(VoiceDetailActivity.class).setup().get();
        View error = detail.findViewById(R.id.layout_net_error);
        LocalDataServer.waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.layout_foot_parent).getVisibility());
    }

    @Test
    public void searchShowsHotListOnEmptyKeyAndMatchingNamesOtherwise() throws Exception {
        SearchVoiceActivity search = Robolectric.buildActivity(SearchVoiceActivity.class).setup().get();
        RecyclerView hot = search.findViewById(R.id.rv_hot_voice);
        RecyclerView results = search.findViewById(R.id.rv_voice_search);
        TextView key = search.findViewById(R.id.et_search);
        // With an empty key the hot list shows the four daily voices.
        LocalDataServer.waitFor(() -> hot.getAdapter().getItemCount() == 4);

        key.setText("DJ");
        // The full list arrives on its own request; the search button filters again once it has.
        LocalDataServer.waitFor(() -> search.findViewById(R.id.tv_search).performClick()
                && results.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, hot.getVisibility());
        assertEquals("搜索结果", text(search.getWindow().getDecorView(), R.id.tv_search_hint));
        assertEquals("最炫民族风DJ", text(row(results, 0), R.id.tv_voice_list_title));
        assertEquals("小苹果DJ", text(row(results, 1), R.id.tv_voice_list_title));

        // Clearing the key is enough to bring back the hot list and hide the results, with no
        // press of the search button.
        key.setText("");
        assertEquals(View.VISIBLE, hot.getVisibility());
        assertEquals(View.GONE, results.getVisibility());
        assertEquals("每日热门", text(search.getWindow().getDecorView(), R.id.tv_search_hint));
        assertEquals("微信消息提示音", text(row(hot, 0), R.id.tv_voice_list_title));
    }

    @Test
    public void tappingAVoicePlaysItAndMarksOnlyItsRow() throws Exception {
        List<MediaPlayer> players = playableVoices();
        RecyclerView voices = loadedDailyList(Robolectric.buildActivity(VoiceDetailActivity.class).setup().get());

        // The first tap creates players.get(0) and marks row 0.
        row(voices, 0).findViewById(R.id.layout_item).performClick();
        assertEquals(View.VISIBLE, row(voices, 0).findViewById(R.id.layout_hide_view).getVisibility());
        assertTrue(players.get(0).isPlaying());

        // Tapping another row must unmark the previous one and play through a second player,
        // players.get(1).
        row(voices, 1).findViewById(R.id.layout_item).performClick();
        assertEquals(View.GONE, row(voices, 0).findViewById(R.id.layout_hide_view).getVisibility());
        assertEquals(View.VISIBLE, row(voices, 1).findViewById(R.id.layout_hide_view).getVisibility());
        assertTrue(players.get(1).isPlaying());
    }

    @Test
    public void aVoiceThatCannotBeLoadedPlaysNothing() throws Exception {
        // playableVoices is not called here, so no media info is registered and loading the sound
        // fails; the row must stay unmarked and the activity must not finish.
        VoiceDetailActivity detail = Robolectric.buildActivity(VoiceDetailActivity.class).setup().get();
        RecyclerView voices = loadedDailyList(detail);
        row(voices, 0).findViewById(R.id.layout_item).performClick();
        assertEquals(View.GONE, row(voices, 0).findViewById(R.id.layout_hide_view).getVisibility());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void givingAVoiceToAnAppStoresOneRow() throws Exception {
        VoiceDetailActivity detail = Robolectric.buildActivity(VoiceDetailActivity.class).setup().get();
        // The setting button of row 0 starts the app list for that voice, tone1.wav, named
        // 微信消息提示音.
        row(loadedDailyList(detail), 0).findViewById(R.id.layout_setting).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        AppManager.getInstance().init(RuntimeEnvironment.getApplication());
        AppManager.getInstance().loadInstalledApps();
        MusicAppDBHelper db = MusicAppDBHelper.getInstance(RuntimeEnvironment.getApplication());
        // Counted before the app list is built and used, so the later size shows exactly one added
        // row.
        int before = db.getAllApps().size();

        AppListActivity appList = Robolectric.buildActivity(AppListActivity.class, intent).setup().get();
        assertFalse(appList.findViewById(R.id.et_search).isShown());
        assertFalse(appList.findViewById(R.id.bar_search).isShown());
        ListView apps = appList.findViewById(R.id.lv_app_list);
        // populateItems measures and lays out the ListView so its child views exist; without it
        // getChildAt(0) has no row to click.
        shadowOf(apps).populateItems();
        // The first listed app is this app itself, package com.bratetra.voice, named 铃声; its
        // customize button stores the voice for that app.
        apps.getChildAt(0).findViewById(R.id.tv_dingzhi).performClick();

        List<AppEntity> stored = db.getAllApps();
        assertEquals(before + 1, stored.size());
        AppEntity row = stored.get(stored.size() - 1);
        assertEquals("铃声", row.getName());
        assertEquals("微信消息提示音", row.getPlayMusicName());
        assertEquals("com.bratetra.voice", row.getPackageName());
        assertEquals("http://127.0.0.1:8808/audio/tone1.wav", row.getPlayUrl());
        // The confirmation toast must name the voice, and the list must close itself once the row
        // is stored.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("微信消息提示音"));
        assertTrue(appList.isFinishing());
    }
}
