/*
 * Hosts a three-page ViewPager with the WhatsApp, online and download fragments, driven by three
 * custom tab buttons whose icons are swapped to mark the current page, plus a toolbar drawer
 * button and a settings item that opens SearchActivity. onCreate builds a bottom-sheet exit dialog
 * once, sizes its spacer from SplashActivity.screenHeight and, only when a network is active,
 * starts loading a native ad into the dialog's placeholder. A back press closes the open drawer;
 * otherwise it shows a toast and posts exitHandler to show the exit dialog 3 seconds later.
 * onDestroy clears that pending callback, and the dialog's yes button ends the task's activities
 * while no dismisses it.
 */
package com.pelvavex.fullscreen.snackvideostatus;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import c.c.b.c.f.a.zf;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.status.saver.ads.AdConfig;
import app.status.NativeAdListener;
import app.status.NativeAdLoadedListener;
import app.status.fragment.DownloadFragment;
import app.status.fragment.OnlineFragment;
import app.status.fragment.WhatsAppFragment;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MainActivity_act extends AppCompatActivity  {
    public ViewPager viewPager;

    public TabLayout tabLayout;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public LinearLayout whatsappTab,onlineTab,downloadTab;
    public ImageView whatsappIcon,onlineIcon,downloadIcon;
    /**
     * Built once in onCreate and reused for every back press, so the ad loaded into it at startup
     * is the one shown on exit.
     */
    public BottomSheetDialog ExitDialog;
    public FrameLayout frameLayout;
    public Space space;
    public UnifiedNativeAd nativeAd;
    /**
     * Created while the activity is constructed on the main thread, so its delayed runnables run
     * on the UI thread where showing a dialog is allowed.
     */
    public Handler exitHandler = new Handler();
    @Override
    public void onBackPressed() {

        // The drawer is checked at START and closed at LEFT, which resolves to the same drawer in
        // left-to-right layouts.
        if (this.drawerLayout.isDrawerOpen(Gravity.START)) {
            this.drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            zf.showInterstitial(MainActivity_act.this);
            // Each back press with the drawer closed posts a further 3 second runnable; a dialog
            // that is already showing just stays shown when show() runs again.
            Toast.makeText(this, " Please Wait Ads Loading.  ", Toast.LENGTH_SHORT).show();
            // The delayed runnable holds this activity until it fires; onDestroy drops it if the
            // activity is destroyed within the 3 seconds.
            exitHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ExitDialog.show();
                }
            }, 3000);

        }
    }
    @Override
    public void onDestroy() {
        // Passing null removes every pending callback and message on this handler, so a queued
        // ExitDialog.show() can't run against a destroyed activity's window.
        exitHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        for (int i = 2; i < 5; i++) {
            stackTrace[i].toString();
        }
        // Must come before the findViewById calls below, which would otherwise return null.
        setContentView(R.layout.activity_main);
        zf.showInterstitial(MainActivity_act.this);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        // Installs the toolbar as the support action bar
        setSupportActionBar(toolbar);

        // Shows the home button with the menu drawable; its presses arrive in
        // onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.menu);
        whatsappIcon = findViewById(R.id.whatsapp_img);
        onlineIcon = findViewById(R.id.online_img);
        downloadIcon = findViewById(R.id.download_img);

        // Inflated here rather than on back press so its views exist before the native ad load
        // below is given its placeholder.
        ExitDialog = new BottomSheetDialog(MainActivity_act.this);
        ExitDialog.setContentView(R.layout.exit_dialog_show);

        // Back presses and outside touches don't close the sheet; only the yes and no buttons do.
        ExitDialog.setCancelable(false);

        LinearLayout yesbtn = ExitDialog.findViewById(R.id.yes);
        yesbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes this activity and every activity below it in the task with the same
                // affinity, so the app closes instead of returning to an earlier screen.
                finishAffinity();
            }
        });

        LinearLayout nobtn = ExitDialog.findViewById(R.id.no);
        nobtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExitDialog.dismiss();
            }
        });
        // Ad area of the dialog; hidden below when there is no network, shown when an ad load is
        // started.
        frameLayout = ExitDialog.findViewById(R.id.lytTempBig);
        space = (Space) ExitDialog.findViewById(R.id.space);
        ViewGroup.LayoutParams params = space.getLayoutParams();
        // SplashActivity.screenHeight must already be set, otherwise the spacer height is 0; for a
        // 1920 px screen the spacer is 384 px tall and full width.
        params.height = SplashActivity.screenHeight / 5;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        space.setLayoutParams(params);
        // Stays null if there is no active network or the lookup throws; both cases take the
        // offline branch below.
        NetworkInfo activeNetworkInfo = null;
        try {
            activeNetworkInfo = ((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // True when no network info exists or it is neither connected nor connecting, for example
        // in airplane mode.
        if (!(activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting())) {
            frameLayout.setVisibility(View.GONE);
        } else {


            frameLayout.setVisibility(View.VISIBLE);
            AdLoader.Builder builder = new AdLoader.Builder(this, AdConfig.nativeAdUnitId);
            FrameLayout flAdPlaceholder = (FrameLayout)ExitDialog.findViewById(R.id.fl_adplaceholder);
            // Both listeners receive the dialog's placeholder frame, so whatever they do with the
            // load result targets the exit dialog and not the main layout.
            builder.forUnifiedNativeAd(new NativeAdLoadedListener(this, flAdPlaceholder));
            // The load starts at launch, giving the ad time to arrive before the user first
            // presses back.
            builder.withAdListener(new NativeAdListener(this, flAdPlaceholder))
                    .build()
                    .loadAd(new AdRequest.Builder().build());
        }

        viewPager = (ViewPager) findViewById(R.id.container);
        // The adapter must be set before setCurrentItem below, otherwise the pager has no pages to
        // select.
        viewPager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager()));
        tabLayout = (TabLayout) findViewById(R.id.tabs);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Clears all three icons first, then marks the one for the new position; getCount
                // is 3, so position is always 0, 1 or 2.
                whatsappIcon.setBackgroundResource(R.drawable.offline_unselect);
                onlineIcon.setBackgroundResource(R.drawable.online_unselect);
                downloadIcon.setBackgroundResource(R.drawable.download_unselect);

                if(position==0){
                    whatsappIcon.setBackgroundResource(R.drawable.offline_select);
                    onlineIcon.setBackgroundResource(R.drawable.online_unselect);
                    downloadIcon.setBackgroundResource(R.drawable.download_unselect);
                }
                else if (position==1){
                    whatsappIcon.setBackgroundResource(R.drawable.offline_unselect);
                    onlineIcon.setBackgroundResource(R.drawable.online_select);
                    downloadIcon.setBackgroundResource(R.drawable.download_unselect);

                }else if (position==2){
                    whatsappIcon.setBackgroundResource(R.drawable.offline_unselect);
                    onlineIcon.setBackgroundResource(R.drawable.online_unselect);
                    downloadIcon.setBackgroundResource(R.drawable.download_select);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Tab selection switches the pager page
        TabLayout.ViewPagerOnTabSelectedListener tabSelectedListener = new TabLayout.ViewPagerOnTabSelectedListener(viewPager);
        // Only tab-to-page is wired here; page changes update the custom icons through
        // onPageSelected.
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

        // onBackPressed and onOptionsItemSelected dereference this field, and both run only after
        // onCreate has set it.
        drawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        androidx.navigation.ui.AppBarConfiguration.Builder mAppBarConfigurationBuilder = new androidx.navigation.ui.AppBarConfiguration.Builder(R.id.nav_home, R.id.nav_gallery, R.id.nav_slideshow);
        mAppBarConfigurationBuilder.setDrawerLayout(drawerLayout);

        // The page listener is already attached, so moving from page 0 to 1 runs onPageSelected
        // and marks the online icon at startup.
        viewPager.setCurrentItem(1);


        whatsappTab = (LinearLayout) findViewById(R.id.whatsapp);
        whatsappTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting icons here as well covers a click on the tab that is already current,
                // where setCurrentItem changes nothing and no page-selected callback fires.
                viewPager.setCurrentItem(0);
                viewPager.getCurrentItem();
               whatsappIcon.setBackgroundResource(R.drawable.offline_select);
               onlineIcon.setBackgroundResource(R.drawable.online_unselect);
                downloadIcon.setBackgroundResource(R.drawable.download_unselect);

            }
        });

                onlineTab = (LinearLayout) findViewById(R.id.online);
                onlineTab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same pattern as the WhatsApp tab, for page 1.
                        viewPager.setCurrentItem(1);
                        viewPager.getCurrentItem();
                        whatsappIcon.setBackgroundResource(R.drawable.offline_unselect);
                        onlineIcon.setBackgroundResource(R.drawable.online_select);
                        downloadIcon.setBackgroundResource(R.drawable.download_unselect);

                    }
                });

                        downloadTab = (LinearLayout) findViewById(R.id.download);
                        downloadTab.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Same pattern as the WhatsApp tab, for page 2.
                                viewPager.setCurrentItem(2);
                                viewPager.getCurrentItem();
                                whatsappIcon.setBackgroundResource(R.drawable.offline_unselect);
                                onlineIcon.setBackgroundResource(R.drawable.online_unselect);
                                downloadIcon.setBackgroundResource(R.drawable.download_select);

                            }
                        });
                        viewPager.getCurrentItem();
                    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu visible in the toolbar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's drawer button toggles the start drawer.
        if (item.getItemId() == android.R.id.home) {
            // Uses LEFT for both the check and the action, whereas onBackPressed checks START.
            if (this.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                this.drawerLayout.closeDrawer(Gravity.LEFT);
            } else {
                    this.drawerLayout.openDrawer(Gravity.LEFT);
            }
            // Consuming the home press stops the superclass from treating it as up navigation.
            return true;
        } else if (item.getItemId() == R.id.action_settings) {
            // The settings item opens SearchActivity rather than a settings screen.
            startActivity(new Intent(this, SearchActivity.class));

            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void onResume() {
        viewPager.getCurrentItem();
        // Looked up again on each resume, so the listener is attached to whatever view the current
        // layout holds.
        this.navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Re-registers the navigation listener on every resume; it consumes nothing, so drawer
        // item selections do nothing here.
        this.navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                return false;
            }

        });
        super.onResume();
    }


    /**
     * Inner, non-static class: it needs the enclosing activity for getString, and its fragment
     * list is built once per adapter.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * Titles are parallel to mFragmentList by index: 0 WhatsApp, 1 online, 2 download.
         */
        public final List<String> mFragmentTitleList = new ArrayList();
        public final List<Fragment> mFragmentList = new ArrayList();


            public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
            mFragmentList.clear();
            mFragmentList.add(new WhatsAppFragment());
            // getString resolves through the enclosing MainActivity_act, which is why the adapter
            // must be created from an activity instance.
            mFragmentTitleList.add(getString(R.string.whatsap));
            mFragmentList.add(new OnlineFragment());
            mFragmentTitleList.add(getString(R.string.online));
            mFragmentList.add(new DownloadFragment());
            mFragmentTitleList.add(getString(R.string.download));
            }


            @Override
            public CharSequence getPageTitle(int position) {
            // A position outside 0 to 2 throws IndexOutOfBoundsException from the list.
            return this.mFragmentTitleList.get(position);
        }


            @Override
            public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment for the position already
            // exists in the FragmentManager, so after recreation the restored fragments are used
            // instead of these instances.
            return (Fragment) this.mFragmentList.get(position);
        }


            @Override
            public int getCount() {
            // Must stay equal to the size of mFragmentList, or getItem() and getPageTitle() would index past the
            // end.
            return 3;
        }
    }



}
