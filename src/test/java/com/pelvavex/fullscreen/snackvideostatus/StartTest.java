/*
 * Checks that starting the app with storage granted lands on the main screen with three pages,
 * titled WhatsApp, Online and Download, and shows the Online page, index 1, first.
 */
package com.pelvavex.fullscreen.snackvideostatus;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashWithPermissionOpensMainScreenOnOnlinePage() throws Exception {
        MainActivity_act main = TestUtil.startApp();
        MainActivity_act.SectionsPagerAdapter pages = (MainActivity_act.SectionsPagerAdapter) main.viewPager.getAdapter();
        assertEquals(3, pages.getCount());
        assertEquals("WhatsApp", pages.getPageTitle(0));
        assertEquals("Online", pages.getPageTitle(1));
        assertEquals("Download", pages.getPageTitle(2));
        assertEquals(1, main.viewPager.getCurrentItem());
    }
}
