/*
 * Robolectric tests for the online video player. Each test first writes silent clips into a
 * temporary media folder. A FeedServer serves that folder, and the app loads its feed from the
 * server. The tests wait for the ALL tab to lay out its rows, tap one to open OnlinePlayer_vd, and
 * then drive its download and share buttons and its move to the next clip. The media folder and
 * server are set up before every test and stopped after it, so the tests share no state.
 */
package com.pelvavex.fullscreen.snackvideostatus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.status.fragment.CategoryListFragment;
import c.c.b.c.f.a.zf;
import feed.FeedServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class OnlinePlayerTest {
    /**
     * Temporary folder the server publishes; a file at Funny/beta.mp4 becomes an item in category
     * Funny titled beta.
     */
    File media;
    FeedServer server;

    @Before
    public void serve() throws Exception {
        media = Files.createTempDirectory("media").toFile();
        // Port 2525 is the one the feed URLs in SearchTest point at, so the app and the server
        // must agree on it.
        server = new FeedServer(media, 2525);
        server.start();
    }

    @After
    public void stop() {
        // Stopping frees the port, so the next test can start its own server on 2525 again.
        server.stop();
    }

    /** The ALL tab of the online page once the feed is in and its rows are laid out. */
    static CategoryListFragment allTab(MainActivity_act main, int rows) throws InterruptedException {
        // One-element array, because the lambda can only write to a holder of an effectively final
        // local.
        CategoryListFragment[] all = {null};
        assertTrue(TestUtil.waitFor(() -> {
            // The fragments are searched again on every poll because the ALL tab may not exist yet
            // when waiting starts.
            for (Fragment f : main.getSupportFragmentManager().getFragments())
                if (f instanceof CategoryListFragment && "0".equals(((CategoryListFragment) f).categoryId)) all[0] = (CategoryListFragment) f;
            // Waiting for an exact row count lets callers index rows with getChildAt without
            // hitting a null child.
            return all[0] != null && all[0].recyclerView.getChildCount() == rows;
        }, 10000));
        return all[0];
    }

    /**
     * This is null when the page at position i has not been laid out, so callers use it only for
     * pages already shown.
     */
    static OnlinePlayer_vd.VideoAdapter.VideoViewHolder page(OnlinePlayer_vd player, int i) {
        return (OnlinePlayer_vd.VideoAdapter.VideoViewHolder) player.recyclerView.findViewHolderForAdapterPosition(i);
    }

    @Test
    public void tappedItemIsSavedUnderItsTitleSharedAndShownSavedWhenPlaybackReachesItAgain() throws Exception {
        TestUtil.wav(new File(media, "Funny/alpha clip.mp4"));
        TestUtil.wav(new File(media, "Funny/beta.mp4"));
        MainActivity_act main = TestUtil.startApp();
        CategoryListFragment all = allTab(main, 2);
        // Row 1 is the second item; tapping it makes the main screen request the player, which
        // launchNext then starts.
        all.recyclerView.getChildAt(1).findViewById(R.id.item).performClick();
        OnlinePlayer_vd player = (OnlinePlayer_vd) TestUtil.launchNext(main);
        // The item's name field holds the video URL that the player is handed.
        assertEquals(all.items.get(1).name, player.videoUrl);

        page(player, 1).downloadButton.performClick();
        // The download runs off the main thread, so the toast is polled for rather than read at
        // once.
        assertTrue(TestUtil.waitFor(() -> "Download Successfully".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The item's path holds its title, and the saved file is named title plus .mp4; here that
        // is "alpha clip.mp4" or "beta.mp4".
        String title = all.items.get(1).path;
        assertArrayEquals(Files.readAllBytes(new File(media, "Funny/" + title + ".mp4").toPath()),
                Files.readAllBytes(new File(TestUtil.downloadFolder(), title + ".mp4").toPath()));
        assertEquals(View.GONE, page(player, 1).downloadButton.getVisibility());

        page(player, 1).shareButton.performClick();
        // Sharing starts a chooser; the send intent it wraps sits in EXTRA_INTENT.
        assertTrue(TestUtil.waitFor(() -> shadowOf(player).peekNextStartedActivity() != null, 10000));
        Intent send = shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared URI points at the saved copy through the FileProvider, with spaces encoded,
        // so "alpha clip" appears as alpha%20clip.
        assertEquals("content://" + player.getPackageName() + ".provider/external_files/Download/Video%20Status/"
                + title.replace(" ", "%20") + ".mp4", send.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        // the first item plays to its end, then the saved one shows without Download
        player.findViewById(R.id.back).performClick();
        // Playback now starts at row 0; waiting for position 1 shows the player moved on by itself
        // when the short clip ended.
        all.recyclerView.getChildAt(0).findViewById(R.id.item).performClick();
        var screen = TestUtil.startNext(main);
        OnlinePlayer_vd again = (OnlinePlayer_vd) screen.get();
        assertTrue(TestUtil.waitFor(() -> again.position == 1, 15000));
        assertEquals(all.items.get(1).name, again.videoUrl);
        var row = page(again, 1);
        assertEquals(View.GONE, row.downloadButton.getVisibility());
        again.adapter.onBindViewHolder(row, 0); // recycled for the unsaved item: Download shows again
        assertEquals(View.VISIBLE, row.downloadButton.getVisibility());

        again.findViewById(R.id.back).performClick();
        // Leaving and destroying the screen must end the playback thread, which happens only once
        // the player is released.
        assertFalse(TestUtil.playerThreadAliveAfterDestroy(screen, again.player));
    }

    /**
     * Exercises the failure path: the item is listed, but its file is gone by the time the
     * download runs.
     */
    @Test
    public void aDownloadWhoseUrlFailsLeavesNoSavedVideoOnTheDownloadsPage() throws Exception {
        File video = TestUtil.wav(new File(media, "Funny/gone.mp4"));
        TestUtil.grantStorage();
        // The splash and main screens are built by hand rather than through startApp, which keeps
        // the main screen's controller so it can be restarted later.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofMillis(splash.SPLASH_TIME_OUT));
        ActivityController<MainActivity_act> app = Robolectric.buildActivity(MainActivity_act.class,
                shadowOf(splash).getNextStartedActivity()).setup();
        allTab(app.get(), 1).recyclerView.getChildAt(0).findViewById(R.id.item).performClick();
        // Deleting after the list has loaded keeps the item listed while its URL no longer serves
        // the clip.
        assertTrue(video.delete());
        // Pausing and stopping the main screen lets the later restart run the lifecycle path that
        // rebuilds the downloads page.
        app.pause().stop();
        OnlinePlayer_vd player = (OnlinePlayer_vd) TestUtil.launchNext(app.get());

        page(player, 0).downloadButton.performClick();
        // The loading dialog closes when the background download ends, so its closing marks when
        // the toast can be checked.
        assertTrue(TestUtil.waitFor(() -> !player.loadingDialog.isShowing(), 10000));
        assertEquals("Download Failed", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, page(player, 0).downloadButton.getVisibility());
        // Sharing also downloads first, so it fails the same way and starts no activity.
        page(player, 0).shareButton.performClick();
        assertTrue(TestUtil.waitFor(() -> !player.loadingDialog.isShowing(), 10000));
        assertEquals("Download Failed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(player).getNextStartedActivity()); // nothing to share
        player.findViewById(R.id.back).performClick();
        app.restart().resume();
        // The downloads list, read again after the restart, must be empty, so the failed download
        // must leave no file in the download folder.
        assertEquals(Collections.emptyList(), zf.savedVideoAdapter.files);
    }
}
