/*
 * Robolectric tests of the Downloads page. start() writes files into the download folder, runs the
 * splash into MainActivity_act and opens the Downloads tab. The tests then read the saved grids
 * held in zf, covering tab contents, opening a photo, playing, sharing and deleting a video, and
 * the empty-folder warning.
 */
package com.pelvavex.fullscreen.snackvideostatus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.StatusFileCache;
import app.status.fragment.DownloadFragment;
import c.c.b.c.f.a.zf;
import com.google.android.exoplayer2.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    /** The app's start with these files in the download folder, then its Downloads page. */
    static ActivityController<MainActivity_act> start(String... saved) throws Exception {
        // The static lists are emptied first so entries from an earlier start cannot show up here.
        StatusFileCache.photos = new ArrayList<>();
        StatusFileCache.videos = new ArrayList<>();
        TestUtil.grantStorage();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The files are written after the splash is set up but before its delay elapses and the
        // main screen starts.
        for (String name : saved) {
            File file = new File(TestUtil.downloadFolder(), name);
            // Names ending in .mp4 get TestUtil.wav content and the rest image content, so
            // notes.txt is a real file the extension filter must skip.
            if (name.endsWith(".mp4")) TestUtil.wav(file); else TestUtil.image(file);
        }
        // Advancing the main looper by SPLASH_TIME_OUT lets the splash start its next activity,
        // whose intent then launches MainActivity_act.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(splash.SPLASH_TIME_OUT));
        ActivityController<MainActivity_act> app = Robolectric.buildActivity(MainActivity_act.class,
                shadowOf(splash).getNextStartedActivity()).setup();
        app.get().downloadTab.performClick();
        shadowOf(getMainLooper()).idle();
        return app;
    }

    /** The texts a grid's rows show (a file's name, or the warning). */
    static List<String> rows(RecyclerView grid) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView name = grid.getChildAt(i).findViewById(R.id.name);
            // The warning row has no R.id.name view, so its text is read from the first child of
            // the row's layout.
            texts.add(String.valueOf((name != null ? name : (TextView) ((ViewGroup) grid.getChildAt(i)).getChildAt(0)).getText()));
        }
        return texts;
    }

    @Test
    public void savedFilesFillTheVideosAndImagesTabsAndAPhotoOpens() throws Exception {
        MainActivity_act main = start("p1.png", "p2.JPEG", "notes.txt", "v1.mp4", "v2.mp4").get();
        assertEquals("Videos", DownloadFragment.pager.getAdapter().getPageTitle(0));
        assertEquals("Images", DownloadFragment.pager.getAdapter().getPageTitle(1));
        // Rows are sorted by name. p2.JPEG counts as an image because extensions are compared
        // lower-cased, and notes.txt appears in neither tab.
        assertEquals(Arrays.asList("v1.mp4", "v2.mp4"), rows(zf.savedVideoRecyclerView));
        assertEquals(Arrays.asList("p1.png", "p2.JPEG"), rows(zf.savedPhotoRecyclerView));

        // Clicking the second photo row must open DownloadPhotoView with that file's full path as
        // the img extra, and Glide must set a drawable within five seconds.
        zf.savedPhotoRecyclerView.getChildAt(1).findViewById(R.id.item).performClick();
        DownloadPhotoView photo = (DownloadPhotoView) TestUtil.launchNext(main);
        assertEquals(new File(TestUtil.downloadFolder(), "p2.JPEG").getPath(), photo.getIntent().getStringExtra("img"));
        assertTrue(TestUtil.waitFor(() -> photo.imageView.getDrawable() != null, 5000));
    }

    @Test
    public void savedVideoPlaysSharesAndDeletesAndTheVideosTabDropsIt() throws Exception {
        ActivityController<MainActivity_act> app = start("v1.mp4", "v2.mp4");
        zf.savedVideoRecyclerView.getChildAt(1).findViewById(R.id.item).performClick();
        app.pause().stop();
        var screen = TestUtil.startNext(app.get());
        DownloadVideoPlayer player = (DownloadVideoPlayer) screen.get();
        File second = new File(TestUtil.downloadFolder(), "v2.mp4");
        assertEquals(second.getPath(), player.videoPath);
        assertTrue(TestUtil.waitFor(() -> player.player.getPlaybackState() == Player.STATE_ENDED, 10000));

        DownloadVideoPlayer.VideoAdapter.VideoViewHolder page =
                (DownloadVideoPlayer.VideoAdapter.VideoViewHolder) player.recyclerView.findViewHolderForAdapterPosition(1);
        page.shareButton.performClick();
        Intent send = shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser wraps the send intent in EXTRA_INTENT. The stream is the FileProvider URI,
        // with the space in the folder name encoded as %20.
        assertEquals("content://" + player.getPackageName() + ".provider/external_files/Download/Video%20Status/v2.mp4",
                send.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        // On this player the downloadButton view is the delete button: the file must vanish, the
        // toast must show, the activity must finish and the player thread must end.
        page.downloadButton.performClick();
        assertFalse(second.exists());
        assertEquals("Deleted Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(player.isFinishing());
        assertFalse(TestUtil.playerThreadAliveAfterDestroy(screen, player.player));
        // Restarting the main screen reloads the folder, so the Videos grid keeps only v1.mp4.
        app.restart().resume();
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList("v1.mp4"), rows(zf.savedVideoRecyclerView));
    }

    @Test
    public void emptyDownloadFolderShowsTheWarningRow() throws Exception {
        MainActivity_act main = start().get();
        assertEquals(Arrays.asList(main.getString(R.string.no_files)), rows(zf.savedVideoRecyclerView));
        assertEquals(Arrays.asList(main.getString(R.string.no_files)), rows(zf.savedPhotoRecyclerView));
    }
}
