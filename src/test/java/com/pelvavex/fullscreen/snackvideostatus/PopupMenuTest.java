/*
 * Tests the row popup menus of the WhatsApp status list and of the saved photos list. The helper
 * choose opens a row's menu and calls the menu's click listener with one item. One test copies a
 * status photo, repeats the copy, fails a copy of a vanished file, then deletes a saved photo
 * after confirming the dialog. Static file caches are reset first so the lists are read from the
 * folders this test creates.
 */
package com.pelvavex.fullscreen.snackvideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;

import app.media.StatusFileCache;
import c.c.b.c.f.a.zf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/** The rows' popup menus: their buttons are hidden on purpose, but the menus work when reached. */
@RunWith(RobolectricTestRunner.class)
public class PopupMenuTest {

    /**
     * Robolectric shows no real menu, so the latest popup's listener is called directly with the
     * chosen item, as a tap would call it.
     */
    private static void choose(View row, int item) {
        row.findViewById(R.id.more).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    }

    @Test
    public void statusDownloadAndSavedDeleteFromTheRowMenus() throws Exception {
        // Empty caches make the lists read the status and download folders again instead of
        // keeping files from an earlier test.
        StatusFileCache.whatsAppPhotos = new ArrayList<>();
        StatusFileCache.photos = new ArrayList<>();
        TestUtil.grantStorage();
        // downloadPath is set before the app starts, so the app and TestUtil.downloadFolder
        // resolve to the same folder.
        SplashActivity.downloadPath = "/Download/Video Status";
        TestUtil.image(new File(TestUtil.statusFolder(), "a.jpg"));
        File expired = TestUtil.image(new File(TestUtil.statusFolder(), "b.jpg"));
        File old = TestUtil.image(new File(TestUtil.downloadFolder(), "old.jpg"));
        MainActivity_act main = TestUtil.startApp();
        main.whatsappTab.performClick();
        // The condition never holds, so this just runs the main looper for about 200 ms while the
        // lists load.
        TestUtil.waitFor(() -> false, 200);
        // Row 0 is a.jpg because the rows come sorted by name; copying the same row again gives
        // the already-downloaded toast.
        choose(zf.statusRecyclerView.getChildAt(0), R.id.download);
        File saved = new File(TestUtil.downloadFolder(), "a.jpg");
        assertTrue(saved.isFile());
        assertEquals("Download Successfully!!", ShadowToast.getTextOfLatestToast());
        choose(zf.statusRecyclerView.getChildAt(0), R.id.download);
        assertEquals("This File is Already Downloaded!!", ShadowToast.getTextOfLatestToast());
        assertTrue(expired.delete()); // gone from the folder while listed: the copy fails
        // Row 1 is b.jpg, whose file was just deleted.
        choose(zf.statusRecyclerView.getChildAt(1), R.id.download);
        assertEquals("Download Failed!!", ShadowToast.getTextOfLatestToast());

        main.downloadTab.performClick();
        TestUtil.waitFor(() -> false, 200);
        choose(zf.savedPhotoRecyclerView.getChildAt(1), R.id.delete); // the saved list: a.jpg, old.jpg
        // Deleting asks first; the positive button confirms, and idling lets the delete and the
        // reload finish.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(old.exists());
        assertEquals("Deleted Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList(saved), zf.savedPhotoAdapter.files); // read again from the folder
    }
}
