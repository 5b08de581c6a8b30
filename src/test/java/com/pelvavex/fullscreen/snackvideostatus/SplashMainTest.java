/*
 * Robolectric tests for the splash screen's storage permission flow and the main screen's tabs,
 * drawer, search item and exit on back. The answer helper delivers a permission result to the
 * splash screen along the path Android's result takes. The deny helper denies both permissions,
 * choosing between the ask-again dialog and the go-to-settings dialog through the rationale flag,
 * then presses one button. Timed behaviour (the splash delay, the exit dialog shown three seconds
 * after back) is checked by advancing the main looper's clock one millisecond short and then past
 * it.
 */
package com.pelvavex.fullscreen.snackvideostatus;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.*;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageButton;
import androidx.appcompat.widget.Toolbar;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SplashMainTest {
    /**
     * The order matters: answer pairs its results with these names by index, and deny sets the
     * rationale flag only on the first.
     */
    private static final String[] BOTH = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Advancing the main looper's clock runs delayed posts whose time has come, such as the splash
     * delay.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Answers the storage request as Android does. */
    private static void answer(SplashActivity splash, int result) {
        // The results array repeats one value for both permissions; deny passes -1 and the
        // granting tests pass 0.
        shadowOf(splash).internalCallDispatchActivityResult("@android:requestPermissions:", 124, -1, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, BOTH)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[] {result, result}));
    }

    /** Both denied (for good unless rationale), then a button of the dialog pressed. */
    private static void deny(SplashActivity splash, boolean rationale, int button) {
        // The flag is set before the result arrives, because it decides which dialog that result
        // opens.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(BOTH[0], rationale);
        answer(splash, -1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // idle(0) runs what the button click posted without moving the clock.
        idle(0);
    }

    private static ActivityController<SplashActivity> splash() {
        return Robolectric.buildActivity(SplashActivity.class).setup();
    }

    private static boolean mainOpened(SplashActivity splash) {
        // Drains all queued started intents, so a later call sees only activities started after
        // this one.
        for (Intent i; (i = shadowOf(splash).getNextStartedActivity()) != null; )
            if (i.getComponent() != null && i.getComponent().getClassName().endsWith(".MainActivity_act")) return true;
        return false;
    }

    @Test
    public void deniedOnceYesAsksAgainAndAGrantOpensMainAfterTheSplashDelay() {
        SplashActivity splash = splash().get();
        var first = shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(BOTH, first.requestedPermissions);
        deny(splash, true, BUTTON_POSITIVE);
        assertEquals("Permission Required", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // A different request object shows that pressing Yes asked again.
        assertNotSame(first, shadowOf(splash).getLastRequestedPermission());
        answer(splash, 0);
        assertEquals("Permission is Granted.", ShadowToast.getTextOfLatestToast());
        // After the grant, main must not open at SPLASH_TIME_OUT minus 1 ms but must open at
        // exactly SPLASH_TIME_OUT, and the splash then finishes.
        idle(splash.SPLASH_TIME_OUT - 1);
        assertFalse(mainOpened(splash) || splash.isFinishing());
        idle(1);
        assertTrue(mainOpened(splash) && splash.isFinishing());
    }

    @Test
    public void deniedForGoodSettingsRoundTripOpensMain() throws Exception {
        var app = splash();
        SplashActivity splash = app.get();
        deny(splash, false, BUTTON_POSITIVE);
        Intent settings = shadowOf(splash).getNextStartedActivity();
        // Yes on the denied-for-good dialog opens this package's app details settings page.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS + " package:" + splash.getPackageName(),
                settings.getAction() + " " + settings.getDataString());
        // Stopping, granting and restarting plays the trip to settings and back; the restart
        // re-checks the permission.
        app.pause().stop();
        TestUtil.grantStorage();
        app.restart().start().resume();
        idle(splash.SPLASH_TIME_OUT);
        assertTrue(mainOpened(splash));
    }

    @Test
    public void noOrCancelOrBackFromSettingsWithoutReadCloses() {
        // Two separate splashes: pressing No on the ask-again dialog and on the settings dialog
        // must both close the screen.
        SplashActivity once = splash().get(), cancel = splash().get();
        deny(once, true, BUTTON_NEGATIVE);
        deny(cancel, false, BUTTON_NEGATIVE);
        assertTrue(once.isFinishing() && cancel.isFinishing());
        var app = splash();
        deny(app.get(), false, BUTTON_POSITIVE);
        // Only write is granted on the way back from settings; without read, the splash closes and
        // main never opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(BOTH[1]);
        app.pause().stop().restart().start().resume();
        idle(app.get().SPLASH_TIME_OUT);
        assertTrue(app.get().isFinishing());
        assertFalse(mainOpened(app.get()));
    }

    @Test
    public void tabButtonsDrawerButtonAndSearchItem() throws Exception {
        MainActivity_act main = TestUtil.startApp();
        View[] tabs = {main.whatsappTab, main.onlineTab, main.downloadTab};
        View[] icons = {main.whatsappIcon, main.onlineIcon, main.downloadIcon};
        // -1 checks the state as the screen opens; then the tabs are clicked in the order 0, 2, 1.
        for (int page : new int[] {-1, 0, 2, 1}) { // -1: as it opens, on page 1
            if (page >= 0) tabs[page].performClick();
            int shown = page < 0 ? 1 : page;
            assertEquals(shown, main.viewPager.getCurrentItem());
            for (int i = 0; i < 3; i++) { // offline_select, online_unselect...
                // The icon's background is named by the resource it was created from, such as
                // online_select for the shown page and offline_unselect for the others.
                String art = main.getResources().getResourceEntryName(shadowOf(icons[i].getBackground()).getCreatedFromResId());
                assertEquals(new String[] {"offline", "online", "download"}[i] + (i == shown ? "_select" : "_unselect"), art);
            }
        }
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        View menuButton = null; // the toolbar's navigation button
        // The navigation button is the toolbar's ImageButton child; if there is none, menuButton
        // stays null and the click throws.
        for (int i = 0; i < toolbar.getChildCount(); i++) if (toolbar.getChildAt(i) instanceof ImageButton) menuButton = toolbar.getChildAt(i);
        menuButton.performClick();
        assertTrue(drawerSettles(main, true));
        menuButton.performClick();
        assertTrue(drawerSettles(main, false));
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_settings, 0));
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Robolectric draws no frames: the drawer's slide is stepped as frames would. */
    private static boolean drawerSettles(MainActivity_act main, boolean open) throws InterruptedException {
        // Each poll steps the drawer's scroll; requiring both open and visible keeps a half-slid
        // drawer from counting.
        return TestUtil.waitFor(() -> {
            main.drawerLayout.computeScroll();
            return main.drawerLayout.isDrawerOpen(3) == open && main.drawerLayout.isDrawerVisible(3) == open;
        }, 3000);
    }

    @Test
    public void backClosesTheDrawerElseShowsTheExitDialog() throws Exception {
        // A connected network makes the main screen take its online path, with no ad ever
        // arriving.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService("connectivity")).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, 1, 0, true, NetworkInfo.State.CONNECTED));
        MainActivity_act main = TestUtil.startApp();
        assertEquals(View.GONE, main.frameLayout.getVisibility()); // online, but no native ad comes
        main.drawerLayout.openDrawer(3);
        assertTrue(drawerSettles(main, true));
        main.onBackPressed();
        assertTrue(drawerSettles(main, false));
        // When back only closes the drawer, no exit dialog appears even after three seconds.
        idle(3000);
        assertFalse(main.ExitDialog.isShowing());
        // The second back shows the waiting toast; the dialog must be absent at 2999 ms and
        // showing at 3000 ms.
        main.onBackPressed();
        assertEquals(" Please Wait Ads Loading.  ", ShadowToast.getTextOfLatestToast());
        idle(2999);
        assertFalse(main.ExitDialog.isShowing());
        idle(1);
        assertTrue(main.ExitDialog.isShowing());
        // No closes the dialog and leaves the activity running.
        main.ExitDialog.findViewById(R.id.no).performClick();
        assertFalse(main.ExitDialog.isShowing() || main.isFinishing());
        main.onBackPressed();
        idle(3000);
        main.ExitDialog.findViewById(R.id.yes).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backThenClosedWithinTheThreeSecondsShowsNoExitDialog() throws Exception {
        // Main is built through startNext so the test holds its controller and can destroy it.
        TestUtil.grantStorage();
        SplashActivity splash = splash().get();
        idle(splash.SPLASH_TIME_OUT);
        var screen = TestUtil.startNext(splash);
        MainActivity_act main = (MainActivity_act) screen.get();
        main.onBackPressed();
        // Destroying before the three seconds pass means the delayed exit dialog must not show
        // afterwards.
        screen.pause().stop().destroy();
        idle(3000);
        assertFalse(main.ExitDialog.isShowing());
    }
}
