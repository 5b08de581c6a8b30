/*
 * Robolectric tests of the Online page against a FeedServer on port 2525 serving a temporary media
 * folder. Each subfolder is expected to become a category and each .mp4 inside it a titled item.
 * One test checks the tabs and each tab's list; the other checks that an empty feed, and a feed
 * with no server, leave the page without tabs.
 */
package com.pelvavex.fullscreen.snackvideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.status.fragment.CategoryListFragment;
import app.status.fragment.OnlineFragment;
import feed.FeedServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OnlineFeedTest {

    static OnlineFragment online(MainActivity_act main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof OnlineFragment) return (OnlineFragment) f;
        }
        // A missing Online page fails the test at once rather than returning null.
        throw new AssertionError("no Online page");
    }

    /** The titles the grid shows (sorted: the category lists are shuffled). */
    static List<String> titles(RecyclerView grid) {
        // Idling the main looper for 100 ms lets the grid bind its rows before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            titles.add(((TextView) grid.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        Collections.sort(titles);
        return titles;
    }

    @Test
    public void feedGivesAllTabThenOneTabPerCategoryInIdOrderEachWithItsOwnItems() throws Exception {
        File media = Files.createTempDirectory("media").toFile();
        // Each path names a category folder and a title.
        for (String video : new String[] {"Alpha/Solo", "Beta/b1", "Beta/b2", "Gamma/g1"}) {
            TestUtil.wav(new File(media, video + ".mp4"));
        }
        FeedServer server = new FeedServer(media, 2525);
        server.start();
        try {
            OnlineFragment page = online(TestUtil.startApp());
            assertTrue(TestUtil.waitFor(() -> page.tabAdapter != null, 10000));
            assertEquals(View.GONE, page.progressBar.getVisibility());
            // ALL holds all four titles; each named tab holds only its own folder's titles.
            String[] tabs = {"ALL", "Alpha", "Beta", "Gamma"};
            List<List<String>> items = Arrays.asList(Arrays.asList("Solo", "b1", "b2", "g1"),
                    Arrays.asList("Solo"), Arrays.asList("b1", "b2"), Arrays.asList("g1"));
            assertEquals(tabs.length, page.tabLayout.getTabCount());
            for (int i = 0; i < tabs.length; i++) {
                assertEquals(tabs[i], page.tabLayout.getTabAt(i).getText());
                // Selecting a tab must move the pager to the same index.
                page.tabLayout.getTabAt(i).select();
                assertEquals(i, page.pager.getCurrentItem());
                // The page fragment is matched by category id rather than by its position in the
                // fragment manager's list.
                String id = page.tabAdapter.categories.get(i).first;
                CategoryListFragment tab = null;
                for (Fragment f : page.getActivity().getSupportFragmentManager().getFragments()) {
                    if (f instanceof CategoryListFragment && id.equals(((CategoryListFragment) f).categoryId)) {
                        tab = (CategoryListFragment) f;
                    }
                }
                // tabs[i] is the failure message, naming the tab whose list differs.
                assertEquals(tabs[i], items.get(i), titles(tab.recyclerView));
            }
        } finally {
            server.stop();
        }
    }

    @Test
    public void emptyOrFailedFeedLeavesPageWithoutTabs() throws Exception {
        FeedServer server = new FeedServer(Files.createTempDirectory("media").toFile(), 2525);
        server.start();
        try {
            OnlineFragment empty = online(TestUtil.startApp());
            // With an empty folder the progress bar must still hide, while no tab adapter is
            // created.
            assertTrue(TestUtil.waitFor(() -> empty.progressBar.getVisibility() == View.GONE, 10000));
            assertNull(empty.tabAdapter);
            assertEquals(0, empty.tabLayout.getTabCount());
        } finally {
            server.stop();
        }
        // The server is stopped here, so this start's feed request fails.
        OnlineFragment failed = online(TestUtil.startApp());
        // The condition is never true, so this simply waits the full two seconds for the failed
        // request to settle.
        TestUtil.waitFor(() -> false, 2000);
        assertNull(failed.tabAdapter);
        assertEquals(0, failed.tabLayout.getTabCount());
        // The static onlineItems list must also be empty after the failed load.
        assertEquals(0, OnlineFragment.onlineItems.size());
    }
}
