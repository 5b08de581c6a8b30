/*
 * Shows still images from the static StatusFileCache.whatsAppPhotos list in a swipeable ViewPager,
 * starting at the index given in the pos extra, with share and download buttons and banner and
 * native ad slots. The pager's adapter and every button handler index that same static list by the
 * pager's current item, so the list must keep its order while the screen is open. One download
 * button serves all pages: it is shown again on each page change and hidden when a copy already
 * exists at downloadPath under the image's name. Ads are loaded only when a network is connected,
 * and both ad objects are destroyed in onDestroy.
 */
package com.pelvavex.fullscreen.snackvideostatus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import app.status.saver.ads.AdConfig;
import app.ads.AdEventListener;
import app.media.StatusFileCache;

import androidx.viewpager.widget.PagerAdapter;

import c.c.b.c.f.a.zf;
import c.d.a.b_2;

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Whatsapp_Photo_View extends Activity {

    public RelativeLayout shareButton, downloadButton;
    /**
     * The start index as text; it is parsed to an int when the pager is positioned.
     */
    public String position;
    public ImageView backButton;
    public ViewPager viewPager;
    public AdView adView;
    public NativeBannerAd nativeBannerAd;
    public LinearLayout nativeAdView, adsTextLayout;
    public NativeAdLayout nativeAdLayout;
    public FrameLayout adViewContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StackTraceElement[] stacktrace = Thread.currentThread().getStackTrace();
        for (int i = 2; i < 5; i++) {
            StackTraceElement e = stacktrace[i];
            String methodName = e.toString();
        }
        setContentView(R.layout.activity_image_view);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        viewPager = findViewById(R.id.viewPager);
        // The adapter holds the static list itself, so the pages and the button handlers below
        // read the same indices.
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(Whatsapp_Photo_View.this, StatusFileCache.whatsAppPhotos);
        viewPager.setAdapter(adapter);
        Bundle extras = getIntent().getExtras();
        // Calling toString on the extra accepts pos whether it was stored as a number or as text;
        // an int 3 becomes "3" and is then parsed back to 3.
        position = extras.get("pos").toString();
        // ViewPager clamps an index past the end to the last page. This call runs before the
        // page-change listener is added, so the start page gets its own download check at the end
        // of onCreate.
        viewPager.setCurrentItem(Integer.parseInt(position));
        nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        adsTextLayout = findViewById(R.id.ads_text);
        adViewContainer = findViewById(R.id.ad_view_container);
        // Create an ad view with an ad unit ID.
        adView = new AdView(this);
        adView.setAdUnitId(AdConfig.bannerAdUnitId);
        adViewContainer.addView(adView);
        nativeBannerAd = new NativeBannerAd(this, "CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_ID--");
        // Of the native callbacks, only onAdLoaded acts; it shows the native container and hides
        // the text layout before checking that the loaded ad is the one held in the field.
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                nativeAdLayout.setVisibility(View.VISIBLE);
                adsTextLayout.setVisibility(View.GONE);
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Inflate Native Banner Ad into Container
                inflateAd(nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        });
        RelativeLayout rl = findViewById(R.id.ads_space);
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        // Banner and native ads are both loaded only when an active network is connected and
        // available; otherwise the ads_space layout is hidden and neither ad is requested.
        if (activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            // Determine the screen width (less decorations) to use for the ad width.
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            // Screen width in pixels divided by density gives the banner width in dp, truncated;
            // 720 pixels at density 2.0 gives 360.
            int adWidth = (int) (widthPixels / density);

            // Get the adaptive ad size for that width.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

            // Set the ad size and load the ad.
            adView.setAdSize(adSize);
            adView.loadAd(adRequest);
            adView.setAdListener(new AdEventListener(this));
            nativeBannerAd.loadAd();
        } else {
            rl.setVisibility(View.GONE);
        }

        shareButton = findViewById(R.id.share_recent_image);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentItem = viewPager.getCurrentItem();
                String path = StatusFileCache.whatsAppPhotos.get(currentItem).getPath();
                Uri uri = Uri.fromFile(new File(path));

                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");

                share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                String shareMessage = "\nTry this awesome application for Video Status Download Click the link to Download now :-\n\n" + "\"https://play.google.com/store/apps/details?id=" + getPackageName();
                share.putExtra(Intent.EXTRA_TEXT, shareMessage);
                share.putExtra(Intent.EXTRA_STREAM, uri);

                // The chooser asks the user to pick the receiving app each time instead of using a
                // default.
                startActivity(Intent.createChooser(share, "Share using"));
            }
        });

        downloadButton = findViewById(R.id.download_recent_image);
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadButton.setVisibility(View.VISIBLE);
                //current is the scrolled item
                int current = viewPager.getCurrentItem();
                String name = StatusFileCache.whatsAppPhotos.get(current).getName();
                // The existence check uses the destination, the downloadPath folder plus the
                // source file's name, and not the source file itself.
                final File f = new File(Environment.getExternalStorageDirectory(), SplashActivity.downloadPath + "/" + name);
                // When the copy already exists, the button is hidden and a toast says so, and
                // nothing is copied.
                if (f.exists()) {
                    //Removing Button Visibility
                    downloadButton.setVisibility(View.GONE);
                    //Showing Already Downloaded Toast
                    Toast.makeText(Whatsapp_Photo_View.this, "This Image is Already Downloaded", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        String path = StatusFileCache.whatsAppPhotos.get(current).getPath();

                        // After the copy, a media scan broadcast is sent so the gallery can find
                        // the new file. If the copy fails with an IOException, the user is told.
                        zf.copyToDownloads(new File(path));

                        //Showing Download Successfully Toast
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(f)));
                        Toast.makeText(Whatsapp_Photo_View.this, "Download Successfully", Toast.LENGTH_SHORT).show();

                        //Removing Download Button
                        downloadButton.setVisibility(View.GONE);
                    } catch (IOException e) {
                        // After an IOException the button stays visible, because it was set
                        // visible at the start of the click, so the user can try again.
                        e.printStackTrace();
                        Toast.makeText(Whatsapp_Photo_View.this, "Download Failed", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Only onPageSelected does any work; the scroll progress and scroll state callbacks are
        // empty.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Runs on each page change. Because one download button serves every page, it is first
            // reset to visible and then hidden if the new page's image already exists at
            // downloadPath.
            @Override
            public void onPageSelected(int i) {
                //Showing Download Button
                downloadButton.setVisibility(View.VISIBLE);
                //current is the scrolled item
                int current = i;
                String name = StatusFileCache.whatsAppPhotos.get(current).getName();
                File f = new File(Environment.getExternalStorageDirectory(), SplashActivity.downloadPath + "/" + name);
                if (f.exists()) {
                    //If going to True, Removing Download Button
                    downloadButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        backButton = findViewById(R.id.backBtn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Repeats the onPageSelected check for the start page, since that page was selected before
        // the listener was added.
        int current = viewPager.getCurrentItem();
        String name = StatusFileCache.whatsAppPhotos.get(current).getName();
        File f = new File(Environment.getExternalStorageDirectory(), SplashActivity.downloadPath + "/" + name);
        if (f.exists()) {
            downloadButton.setVisibility(View.GONE);
        }
    }

    /**
     * Both ad objects are created in onCreate whatever the network state, so both exist here to be
     * destroyed.
     */
    @Override
    public void onDestroy() {
        adView.destroy();
        nativeBannerAd.destroy();
        super.onDestroy();
    }

    /**
     * Fills the native container with a newly inflated native_banner_ad_layout after dropping the
     * ad's earlier view registration. It binds the advertiser name, social context, sponsored
     * label and call to action, and registers only the title and the button as click areas.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd) {

        // Unregister last ad
        nativeBannerAd.unregisterView();

        // Add the Native Banner Ad layout to the Native Banner Ad container
        nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        nativeAdView = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.native_banner_ad_layout, nativeAdLayout, false);
        nativeAdLayout.addView(nativeAdView);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = nativeAdView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(Whatsapp_Photo_View.this, nativeBannerAd, nativeAdLayout);
        // Clearing first leaves this ad's options view as the only child of the ad-choices
        // container.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = nativeAdView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // You can use the following to specify the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(nativeAdView, nativeAdIconView, clickableViews);

    }

    /**
     * Builds pager pages on demand from the file list. Each page is a new image view returned as
     * its own key, so isViewFromObject compares by identity and destroyItem removes that same
     * view.
     */
    public class PhotoPagerAdapter extends PagerAdapter {

        public Context context;
        public ArrayList<File> photoFiles;

        public PhotoPagerAdapter(Context context, ArrayList<File> photoFiles) {
            this.context = context;
            this.photoFiles = photoFiles;
        }

        @Override
        public int getCount() {
            return photoFiles.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            b_2 imageView = new b_2(context);
            // Glide decodes for a fixed 1600 by 1600 target size instead of the view's measured
            // size, and the view is added to the container right away, before the image arrives.
            Glide.with(context).load(photoFiles.get(position)).override(1600, 1600).into(imageView);
            container.addView(imageView);
            String.valueOf(imageView);
            String.valueOf(photoFiles.get(position));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Because of this, notifyDataSetChanged keeps the page views already built, so a change to
         * the list would not refresh pages already on screen.
         */
        @Override
        public int getItemPosition(Object object) {
            // Every page keeps its position when the data set changes.
            return POSITION_UNCHANGED;
        }
    }
}
