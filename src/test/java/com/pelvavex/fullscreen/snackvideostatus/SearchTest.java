/*
 * Tests SearchActivity, which filters the static OnlineFragment.onlineItems list by title. The
 * first test fills that list from a FeedServer started on the main screen, then filters it, opens
 * a match in the player and clears the query. The second test sets the static list by hand and
 * checks that a query matching nothing empties the grid.
 */
package com.pelvavex.fullscreen.snackvideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.SearchView;

import app.gallery.VideoListAdapter;
import app.media.ShareInfo;
import app.status.fragment.OnlineFragment;
import feed.FeedServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void typedTextFiltersOnlineItemsByTitleAndTapOpensPlayerOnMatch() throws Exception {
        File media = Files.createTempDirectory("media").toFile();
        // Three clips in two category folders; each title is the file name without .mp4.
        for (String video : new String[] {"Nature/Sunset Beach", "Urban/City Nights", "Urban/Morning Run"}) {
            TestUtil.wav(new File(media, video + ".mp4"));
        }
        FeedServer server = new FeedServer(media, 2525);
        server.start();
        try {
            MainActivity_act main = TestUtil.startApp();
            // The search screen reads the static list, so it must hold all three items before the
            // screen opens.
            assertTrue(TestUtil.waitFor(() -> OnlineFragment.onlineItems.size() == 3, 10000));
            // The action_settings toolbar item is what opens the search screen.
            shadowOf(main).clickMenuItem(R.id.action_settings);
            SearchActivity search = (SearchActivity) TestUtil.launchNext(main);
            SearchView query = search.findViewById(R.id.searchView);
            // The titles come sorted by title, not grouped by folder: City Nights and Morning Run
            // under Urban sit around Sunset Beach under Nature.
            assertEquals(Arrays.asList("City Nights", "Morning Run", "Sunset Beach"), OnlineFeedTest.titles(search.recyclerView));

            // "nIGHT" matches "City Nights", so matching ignores case; passing false filters on
            // text change without submitting.
            query.setQuery("nIGHT", false);
            assertEquals(Arrays.asList("City Nights"), OnlineFeedTest.titles(search.recyclerView));
            search.recyclerView.getChildAt(0).findViewById(R.id.item).performClick();
            OnlinePlayer_vd player = (OnlinePlayer_vd) TestUtil.launchNext(search);
            assertTrue(TestUtil.waitFor(() -> player.videoUrl != null, 5000));
            assertEquals("City Nights", player.videoName);
            // The URL keeps the category folder and encodes the space as %20.
            assertEquals("http://127.0.0.1:2525/media/Urban/City%20Nights.mp4", player.videoUrl);
            // The player gets only the one filtered item, not the whole feed.
            assertEquals(1, player.videoList.size());

            query.setQuery("", false);
            assertEquals(3, OnlineFeedTest.titles(search.recyclerView).size());
        } finally {
            server.stop();
        }
    }

    @Test
    public void queryMatchingNothingLeavesEmptyGrid() {
        ShareInfo item = new ShareInfo();
        // Same item layout as the feed gives: path holds the title, and name holds the URL.
        item.path = "Sunset Beach";
        item.name = item.date = "http://127.0.0.1:2525/media/Nature/Sunset%20Beach.mp4";
        OnlineFragment.onlineItems = new ArrayList<>(Collections.singletonList(item));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(1, OnlineFeedTest.titles(search.recyclerView).size());
        ((SearchView) search.findViewById(R.id.searchView)).setQuery("night", false);
        // Both the adapter count and the laid-out rows are checked, so a stale row left on screen
        // would also fail.
        assertEquals(0, search.recyclerView.getAdapter().getItemCount());
        assertEquals(0, OnlineFeedTest.titles(search.recyclerView).size());
    }
}
