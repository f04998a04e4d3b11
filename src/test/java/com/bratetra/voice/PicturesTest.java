/*
 * Tests the pictures screen and its detail screen against LocalDataServer, which serves
 * stubs/server on a loopback port for each test and points ViseHttp at it. The grids load in the
 * background, so tests wait with LocalDataServer.waitFor until an adapter holds three items before
 * measuring and tapping. The detail is opened either from the intent the grid builds or from a
 * hand-made intent carrying one picture's JSON. The download dialog is reached through
 * openDownload, and saved files are checked under the pictures folder of external storage.
 */
package com.bratetra.voice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bratetra.voice.activity.PicturesActivity;
import com.bratetra.voice.activity.PicturesDetailActivity;
import com.bratetra.voice.dialog.PicturesDownloadDialog;
import com.bratetra.voice.entity.PicDetailEntity;
import com.bratetra.voice.json.JsonParser;
import com.bratetra.voice.manager.CategoryManager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/**
 * The pictures screen: category tabs, the grid of a category, the detail banner and the download
 * of a chosen size.
 */
@RunWith(RobolectricTestRunner.class)
public class PicturesTest {

    /**
     * The rule starts the server before each test and stops it after.
     */
    @Rule
    public final LocalDataServer server = new LocalDataServer();

    /**
     * Each tab view is cast to TextView; the colour shows whether that tab is selected.
     */
    private static int textColor(SmartTabLayout tabs, int i) {
        return ((TextView) tabs.getTabAt(i)).getCurrentTextColor();
    }

    @Test
    public void tabsAreTheCategoriesAndTheSelectedOneIsColoured() throws Exception {
        PicturesActivity activity = Robolectric.buildActivity(PicturesActivity.class).setup().get();
        SmartTabLayout tabs = activity.findViewById(R.id.layout_smart_tab);
        List<String> categories = CategoryManager.getInstance().getCategories();
        for (int i = 0; i < categories.size(); i++) {
            assertEquals(categories.get(i), ((TextView) tabs.getTabAt(i)).getText().toString());
        }
        int main = activity.getColor(R.color.color_main);
        int white = activity.getColor(R.color.white);
        // Tab 0 starts selected in the main colour, and tab 2 serves as a sample of an unselected
        // tab in white.
        assertEquals(main, textColor(tabs, 0));
        assertEquals(white, textColor(tabs, 2));

        tabs.getTabAt(2).performClick();
        // Lets the tab click move the pager and recolour the tabs before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(main, textColor(tabs, 2));
        assertEquals(white, textColor(tabs, 0));

        // the third tab's grid holds its own category's pictures (pictures_2.json)
        Fragment third = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":2");
        // The fragment was found by the tag FragmentPagerAdapter gives its pages:
        // android:switcher, the pager id and the position.
        RecyclerView grid = third.getView().findViewById(R.id.rv_pictures);
        // Waits on the looper for the background request, since the item count is 0 until the
        // response is posted.
        LocalDataServer.waitFor(() -> grid.getAdapter().getItemCount() == 3);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        // The position must be laid out first, or findViewHolderForAdapterPosition returns null.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_pic).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("pictures").contains("/pictures/2_0.png"));
    }

    @Test
    public void aPageShowsTheNetErrorWhenTheServerIsDown() throws Exception {
        // Stopping the server before the activity starts makes the first page's request fail.
        server.stop();
        PicturesActivity activity = Robolectric.buildActivity(PicturesActivity.class).setup().get();
        // Child 0 of the pager is the first page's view.
        View error = ((ViewPager) activity.findViewById(R.id.viewPager)).getChildAt(0).findViewById(R.id.layout_net_error);
        LocalDataServer.waitFor(() -> error.getVisibility() == View.VISIBLE);
    }

    @Test
    public void tapOnPictureOpensTheDetailAtThatPicture() throws Exception {
        PicturesActivity activity = Robolectric.buildActivity(PicturesActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        final RecyclerView grid = pager.getChildAt(0).findViewById(R.id.rv_pictures);
        LocalDataServer.waitFor(() -> grid.getAdapter().getItemCount() == 3);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        // Taps the second picture, position 1.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_pic).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PicturesDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("position", -1));
        // Parses the JSON extra back into the list the grid passed on.
        List<PicDetailEntity.PicDetailData> pictures = JsonParser.parseList(intent.getStringExtra("pictures"), PicDetailEntity.PicDetailData.class);
        assertEquals(3, pictures.size());

        // the detail starts at that picture: its download offers that picture's sizes
        PicturesDetailActivity detail = Robolectric.buildActivity(PicturesDetailActivity.class, intent).setup().get();
        PicturesDownloadDialog dialog = openDownload(detail);
        RadioGroup sizes = dialog.findViewById(R.id.radioGroup);
        // Each radio button carries the URL of its size as its tag: child 0 the main url and child
        // 6 the 1024x768 image.
        assertEquals(pictures.get(1).getUrl(), sizes.getChildAt(0).getTag());
        assertEquals(pictures.get(1).getImg_1024_768(), sizes.getChildAt(6).getTag());

        // after paging to another picture, the download offers the picture shown
        dialog.dismiss();
        ((ViewPager) ((ViewGroup) detail.findViewById(R.id.banner)).getChildAt(0)).setCurrentItem(2);
        // A new dialog after paging to item 2 of the banner's inner ViewPager must offer picture
        // 2's URLs.
        sizes = openDownload(detail).findViewById(R.id.radioGroup);
        assertEquals(pictures.get(2).getUrl(), sizes.getChildAt(0).getTag());
    }

    private static PicturesDownloadDialog openDownload(PicturesDetailActivity detail) {
        detail.findViewById(R.id.iv_download).performClick();
        // The dialog is taken as the latest dialog shown after the download icon is clicked.
        return (PicturesDownloadDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Builds a one-picture JSON with only url and img_1440_900 set, then opens the detail at
     * position 0 and its download dialog.
     */
    private PicturesDownloadDialog openDownload(String url, String img1440) {
        String json = "[{\"url\":\"" + url + "\",\"img_1440_900\":\"" + img1440 + "\"}]";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PicturesDetailActivity.class)
                .putExtra("pictures", json).putExtra("position", 0);
        return openDownload(Robolectric.buildActivity(PicturesDetailActivity.class, intent).setup().get());
    }

    @Test
    public void downloadWritesTheChosenSize() throws Exception {
        final PicturesDownloadDialog dialog = openDownload(server.url("pictures/0_0.png"), server.url("pictures/0_0_1440_900.png"));
        assertTrue(dialog.isShowing());
        RadioGroup sizes = dialog.findViewById(R.id.radioGroup);
        // Child 2 is the size whose file name must end in _1440x900, as the checks below expect.
        sizes.check(sizes.getChildAt(2).getId());
        dialog.findViewById(R.id.tv_download).performClick();
        // The dialog closes once the download has finished.
        LocalDataServer.waitFor(() -> !dialog.isShowing());

        File[] saved = new File(Environment.getExternalStorageDirectory(), "pictures").listFiles();
        // Exactly one file is written, with the size in its name.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith("_1440x900.png"));
        // The saved bytes must match the served file exactly.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/pictures/0_0_1440_900.png").toPath()),
                Files.readAllBytes(saved[0].toPath()));
    }

    @Test
    public void failedDownloadKeepsTheDialogOpen() throws Exception {
        // The main url names a file the server does not have, which the server answers with 404.
        final PicturesDownloadDialog dialog = openDownload(server.url("pictures/missing.png"), server.url("pictures/0_0_1440_900.png"));
        dialog.findViewById(R.id.tv_download).performClick();
        // Waits for any toast, since the failure is reported on the main looper.
        LocalDataServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("下载失败,请重新下载!", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        String[] left = new File(Environment.getExternalStorageDirectory(), "pictures").list();
        // list returns null when the folder was never created, so both null and empty mean nothing
        // was saved.
        assertTrue(left == null || left.length == 0);
    }
}
