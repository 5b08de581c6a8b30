/*
 * Robolectric run that launches the app with native graphics and prints the page, online tabs,
 * feed items and cached status and download files it ends on, then saves a screenshot. A
 * FeedServer on port 2525 serves the media folder for the run and is stopped in the finally block
 * whatever happens. The waits only bound how long it pauses and their results are ignored, so a
 * feed that never loads still yields a report and a picture.
 */
package com.pelvavex.fullscreen.snackvideostatus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.gallery.OnlineVideoAdapter;
import app.media.ShareInfo;
import app.media.StatusFileCache;
import app.status.fragment.CategoryListFragment;
import app.status.fragment.OnlineFragment;

import feed.FeedServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ShortBuffer;
import java.nio.file.Files;

/**
 * The README's start (not part of `mvn test`): the app from its launcher activity with storage
 * granted and the feed server stand-in on the folder given as -Dmedia; it prints the screen then
 * shown and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The native runtime's lazy JNI class lookup shares one JNIEnv between threads: do it here first, not racing on Glide's threads.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ShortBuffer.allocate(2));
        // Without -Dmedia the server gets a fresh empty temporary folder, so the feed is empty.
        String media = System.getProperty("media");
        FeedServer server = new FeedServer(media != null ? new File(media) : Files.createTempDirectory("media").toFile(), 2525);
        server.start();
        try {
            MainActivity_act main = TestUtil.startApp();
            OnlineFragment online = null;
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof OnlineFragment) online = (OnlineFragment) fragment;
            }
            // online is assigned inside the loop, so it is copied into feed for the lambdas, which
            // need an effectively final variable.
            OnlineFragment feed = online;
            TestUtil.waitFor(() -> feed.tabAdapter != null, 10000);
            MainActivity_act.SectionsPagerAdapter pages = (MainActivity_act.SectionsPagerAdapter) main.viewPager.getAdapter();
            System.out.println("Screen: " + main.getClass().getSimpleName() + ", page "
                    + pages.getPageTitle(main.viewPager.getCurrentItem()) + " of " + pages.mFragmentTitleList);
            // The suffix is empty when tabs exist; the loop below then lists each title with its
            // category id.
            System.out.println("Online tabs: " + (feed.tabAdapter == null ? "none (feed not loaded)" : ""));
            for (int i = 0; feed.tabAdapter != null && i < feed.tabAdapter.getCount(); i++) {
                System.out.println("  " + feed.tabAdapter.getPageTitle(i) + " (id " + feed.tabAdapter.categories.get(i).first + ")");
            }
            // onlineItems is a static list on OnlineFragment; each entry prints its title (path)
            // and category name (url), as ShareInfo defines those fields.
            for (int i = 0; i < OnlineFragment.onlineItems.size(); i++) {
                System.out.println("  item " + OnlineFragment.onlineItems.get(i).path + " in " + OnlineFragment.onlineItems.get(i).url);
            }
            System.out.println("WhatsApp statuses: videos " + StatusFileCache.whatsAppVideos + ", photos " + StatusFileCache.whatsAppPhotos);
            System.out.println("Downloads: videos " + StatusFileCache.videos + ", photos " + StatusFileCache.photos);
            TestUtil.waitFor(() -> thumbnailsShown(main), 5000);
            View screen = main.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size, so the picture covers the whole
            // window.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/start.png");
        } finally {
            server.stop();
        }
    }

    /** Whether the rows on the online page shown have their thumbnails, where the feed gives one apart from the video. */
    private static boolean thumbnailsShown(MainActivity_act main) {
        boolean rows = false;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // isMenuVisible picks the page the pager currently shows; other category pages are
            // skipped.
            if (!(fragment instanceof CategoryListFragment) || !fragment.isMenuVisible()) continue;
            CategoryListFragment page = (CategoryListFragment) fragment;
            for (int i = 0; i < page.recyclerView.getChildCount(); i++) {
                OnlineVideoAdapter.OnlineViewHolder row = (OnlineVideoAdapter.OnlineViewHolder) page.recyclerView.getChildViewHolder(page.recyclerView.getChildAt(i));
                ShareInfo item = page.items.get(row.getAdapterPosition());
                rows = true;
                // When date (thumbnail URL) equals name (video URL), the row has no separate
                // thumbnail and is not waited for. Any other row still lacking a drawable ends the
                // check with false.
                if (!item.date.equals(item.name) && row.thumbnail.getDrawable() == null) return false;
            }
        }
        // With no rows bound yet this is false, so the wait keeps polling.
        return rows;
    }
}
