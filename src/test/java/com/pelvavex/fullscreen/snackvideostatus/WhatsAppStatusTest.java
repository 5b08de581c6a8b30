/*
 * Robolectric tests for the WhatsApp page's Videos and Images grids and for the photo and video
 * viewers opened from them. openWhatsAppPage writes the given files into the status folder, clears
 * the photo cache, starts the app and switches to the WhatsApp tab. It returns the two grids,
 * videos first and images second. The tests then check listing and sorting, the empty-folder
 * warning row, saving a photo once, and a video that plays, moves on at its end, saves, shares and
 * releases its player.
 */
package com.pelvavex.fullscreen.snackvideostatus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.media.StatusFileCache;
import app.status.fragment.WhatsAppFragment;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WhatsAppStatusTest {
    /**
     * Kept so a test can launch the activity that the main screen started.
     */
    private MainActivity_act main;

    /** The app's start with these status files, on its WhatsApp page: the Videos and Images grids. */
    private RecyclerView[] openWhatsAppPage(String... names) throws Exception {
        for (String n : names) {
            File f = new File(TestUtil.statusFolder(), n);
            // .mp4 names get a playable silent clip and other names a three-byte file; each list
            // only needs the file to exist.
            if (n.endsWith(".mp4")) TestUtil.wav(f); else TestUtil.image(f);
        }
        StatusFileCache.whatsAppPhotos = new ArrayList<>(); // the grids re-read the folder only when this is empty
        main = TestUtil.startApp();
        main.whatsappTab.performClick();
        // The condition never holds, so this only runs the looper for about 200 ms while the grids
        // fill.
        TestUtil.waitFor(() -> false, 200);
        // Tab 0 holds videos and tab 1 holds images; both lay out their grid under the same view
        // id.
        var tabs = (WhatsAppFragment.WhatsAppPagerAdapter) WhatsAppFragment.pager.getAdapter();
        int grid = R.id.videoImageRecyclerView;
        return new RecyclerView[] {tabs.getItem(0).getView().findViewById(grid), tabs.getItem(1).getView().findViewById(grid)};
    }

    private static String names(RecyclerView grid) {
        String out = "";
        // Each name is followed by a space, so the expected strings end in a space too.
        for (int i = 0; i < grid.getChildCount(); i++) out += ((TextView) grid.getChildAt(i).findViewById(R.id.name)).getText() + " ";
        return out;
    }

    @Test
    public void gridsListTheStatusPhotosAndVideos() throws Exception {
        // From b.png, a.jpg, c.JPEG, v2.mp4, v1.mp4 and notes.txt, the videos come out as v1, v2
        // and the images as a, b, c.JPEG: sorted, extensions matched without regard to case, and
        // notes.txt left out.
        RecyclerView[] grids = openWhatsAppPage("b.png", "a.jpg", "c.JPEG", "v2.mp4", "v1.mp4", "notes.txt");
        assertEquals("v1.mp4 v2.mp4 ", names(grids[0]));
        assertEquals("a.jpg b.png c.JPEG ", names(grids[1]));
    }

    @Test
    public void missingStatusFolderShowsTheWarningRow() throws Exception {
        // No names means the status folder is never created, so each grid shows a single warning
        // row instead of files.
        RecyclerView[] grids = openWhatsAppPage();
        for (RecyclerView grid : grids) {
            assertEquals(1, grid.getAdapter().getItemCount());
            assertNull(grid.getChildAt(0).findViewById(R.id.name)); // the st_empty_warning row
        }
    }

    @Test
    public void photoDownloadsOnce() throws Exception {
        RecyclerView images = openWhatsAppPage("a.jpg", "b.png")[1];
        // Opening the second image must start the viewer on index 1.
        images.getChildAt(1).findViewById(R.id.vvr).performClick();
        Whatsapp_Photo_View view = (Whatsapp_Photo_View) TestUtil.launchNext(main);
        assertEquals(1, view.viewPager.getCurrentItem());
        view.viewPager.setCurrentItem(0); // swipe back to a.jpg
        view.downloadButton.performClick();
        assertArrayEquals(Files.readAllBytes(new File(TestUtil.statusFolder(), "a.jpg").toPath()),
                Files.readAllBytes(new File(TestUtil.downloadFolder(), "a.jpg").toPath()));
        assertEquals("Download Successfully", ShadowToast.getTextOfLatestToast());
        // The button hides once the shown image is saved, and a second press only reports that it
        // is already saved.
        assertEquals(View.GONE, view.downloadButton.getVisibility());
        view.downloadButton.performClick();
        assertEquals("This Image is Already Downloaded", ShadowToast.getTextOfLatestToast());
        view.viewPager.setCurrentItem(1); // b.png is not saved: its button shows again
        assertEquals(View.VISIBLE, view.downloadButton.getVisibility());
    }

    @Test
    public void videoPlaysMovesOnAtItsEndDownloadsAndShares() throws Exception {
        RecyclerView videos = openWhatsAppPage("v1.mp4", "v2.mp4")[0];
        videos.getChildAt(0).findViewById(R.id.vvr).performClick();
        var screen = TestUtil.startNext(main);
        WhatsappVideoPlayer player = (WhatsappVideoPlayer) screen.get();
        // The player is created after the screen opens, so the test waits for it.
        assertTrue(TestUtil.waitFor(() -> player.player != null, 5000));
        assertTrue(player.currentVideoPath.endsWith("v1.mp4"));
        assertTrue(TestUtil.waitFor(() -> player.currentPage == 1, 8000)); // v1 ended: on to v2
        assertTrue(player.currentVideoPath.endsWith("v2.mp4"));
        var page = player.currentHolder;
        // Downloads act on the current page, which is v2.
        page.downloadButton.performClick();
        assertTrue(new File(TestUtil.downloadFolder(), "v2.mp4").isFile());
        assertEquals("Download Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, page.downloadButton.getVisibility());
        page.downloadButton.performClick();
        assertEquals("This Video is Already Downloaded", ShadowToast.getTextOfLatestToast());
        player.adapter.onBindViewHolder(page, 0); // recycled for v1, not saved: Download shows again
        assertEquals(View.VISIBLE, page.downloadButton.getVisibility());
        // The holder is bound back to v2 so the share acts on the saved v2.
        player.adapter.onBindViewHolder(page, 1);
        page.shareButton.performClick();
        // Sharing starts a chooser, and the send intent inside it points through the FileProvider
        // at the status file itself.
        Intent send = shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content://" + player.getPackageName() + ".provider/external_files/WhatsApp/Media/.Statuses/v2.mp4",
                send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        // Back must stop the player to idle and finish the screen; destroying it must then end the
        // playback thread.
        player.onBackPressed();
        assertEquals(com.google.android.exoplayer2.Player.STATE_IDLE, player.player.getPlaybackState());
        assertTrue(player.isFinishing());
        assertFalse(TestUtil.playerThreadAliveAfterDestroy(screen, player.player));
    }
}
