/*
 * Plays a list of video files as full-screen vertical pages, one at a time, with banner and native
 * ad slots below. onCreate decodes the file list from private preferences, sets up a one-column
 * RecyclerView that snaps page by page, and scrolls to the requested index. The scroll listener
 * then works out which page is showing, releases the previous player and builds a new ExoPlayer
 * for that page's file. The activity listens to each player, so buffering and ready states toggle
 * the current holder's spinner, and the end of a video scrolls to the next page, which in turn
 * starts its player. The fields player, currentHolder and currentPosition are shared by the scroll
 * listener, the player callbacks and the lifecycle methods.
 */
package com.pelvavex.fullscreen.snackvideostatus;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.status.saver.ads.AdConfig;
import app.status.saver.ads.BannerListener;
import app.status.saver.ads.DownloadListener;
import app.status.saver.ads.ShareListener;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import c.c.b.c.f.a.zf;
import com.google.gson.Gson;
import common.outline.view.util.LayoutOutline;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Of the Player.EventListener callbacks, only onPlayerStateChanged does any work; the rest are
 * empty overrides.
 */
public class WhatsappVideoPlayer extends Activity implements Player.EventListener {

    public String currentVideoPath;
    /**
     * Index of the page being played: it is set from the pos extra at start, replaced by the page
     * number on each page change, and compared with the last index when playback ends.
     */
    public int currentPosition;
    /**
     * The single live player; each page change releases it and assigns a new one, so no reference
     * to an older player should be kept.
     */
    public SimpleExoPlayer player;
    public RecyclerView recyclerView;
    public ArrayList<File> videoFiles;
    public VideoAdapter adapter;
    /**
     * Starts at -1, which no page number can equal, so the first scroll callback always counts as
     * a page change and starts playback.
     */
    public int currentPage = -1;
    /**
     * Holder of the page now playing; the player callbacks use its progress bar, so it is assigned
     * before the new player's listener is added.
     */
    public VideoAdapter.VideoViewHolder currentHolder;
    public AdView adView;
    public NativeBannerAd nativeBannerAd;
    public LinearLayout nativeAdView, adsTextLayout;
    public NativeAdLayout nativeAdLayout;
    public FrameLayout adViewContainer;

    /**
     * Only the current page's player reaches this method, because the old player's listener is
     * removed before it is released.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                // buffering
                currentHolder.progressBar.setVisibility(View.VISIBLE);
                break;
            case Player.STATE_ENDED:
                // playback ended: scroll on to the next video, if there is one
                if ((adapter.getItemCount() - 1) != currentPosition) {
                    // The smooth scroll fires onScrolled, which sees a new page number and swaps
                    // in a player for it; with 5 items and currentPosition 4, the check compares 4
                    // with 4 and the last video just stops.
                    recyclerView.smoothScrollToPosition(currentPosition + 1);

                }
                break;
            case Player.STATE_READY:
                // ready
                currentHolder.progressBar.setVisibility(View.GONE);

                break;
        }
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onTracksChanged(com.google.android.exoplayer2.source.TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onPlayerError(com.google.android.exoplayer2.ExoPlaybackException error) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onBackPressed() {
        // The player is stopped before leaving so audio does not carry on after the activity
        // closes. It is released in onDestroy.
        if (player != null) {
            player.stop();
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Releases the last player the scroll listener created; earlier players were already
        // released at each page change.
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StackTraceElement[] stacktrace = Thread.currentThread().getStackTrace();
        for (int i = 2; i < 5; i++) {
            StackTraceElement e = stacktrace[i];
            String methodName = e.toString();
        }
        setContentView(R.layout.activity_whatsapp_video_player);

        zf.showInterstitial(this);

        // The file list is stored as JSON in private preferences under the key video_array, with
        // an empty string as the default when the key is absent.
        String json = getSharedPreferences("video_array", MODE_PRIVATE).getString("video_array", "");
        String st = getIntent().getStringExtra("NAME");
        // Index to open at, defaulting to 0 when the pos extra is missing.
        currentPosition = getIntent().getIntExtra("pos", 0);
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic type ArrayList<File>, so Gson builds
        // File elements rather than generic maps.
        Type type = new com.google.gson.reflect.TypeToken<ArrayList<File>>() {
        }.getType();
        videoFiles = gson.fromJson(json, type);
        recyclerView = findViewById(R.id.recycle_view);
        // A grid with one span lays items out as a plain vertical list, which the page arithmetic
        // in onScrolled relies on.
        GridLayoutManager layoutManager = new GridLayoutManager(WhatsappVideoPlayer.this, 1);
        SnapHelper helper = new PagerSnapHelper();
        recyclerView.setLayoutManager(layoutManager);
        // attach the snap helper so the list snaps to one item at a time
        helper.attachToRecyclerView(recyclerView);
        // The adapter gets the same list object as this activity's videoFiles field;
        // onBindViewHolder and the scroll listener both index that list by position.
        adapter = new VideoAdapter(videoFiles, WhatsappVideoPlayer.this);
        recyclerView.setAdapter(adapter);
        // Jumping to the start index does not start playback by itself; the player for this page
        // is built once the scroll listener reports the page.
        recyclerView.scrollToPosition(currentPosition);
        // when a new page scrolls into view, release the old player and start playback for that page
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int offset = recyclerView.computeVerticalScrollOffset();
                // The page index is the vertical scroll offset divided by the list height, so each
                // item must be exactly as tall as the list. With a 1920-pixel list, an offset of
                // 3840 gives page 2, and offsets from 1920 to 3839 give page 1.
                int page = offset / recyclerView.getHeight();
                // Scrolling within one page does nothing; work is done only when the integer page
                // number changes.
                if (page != currentPage) {
                    currentPage = page;
                    currentPosition = page;
                    // The old player is detached from this activity before release, so its last
                    // state changes cannot hide the spinner or scroll the list while the new page
                    // is playing.
                    if (player != null) {
                        player.removeListener(WhatsappVideoPlayer.this);
                        player.release();
                    }

                    // findViewHolderForAdapterPosition finds only a holder already laid out for
                    // that position; the result becomes currentHolder for the player callbacks.
                    RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(currentPage);
                    currentHolder = (VideoAdapter.VideoViewHolder) holder;
                    String videoPath = videoFiles.get(currentPage).getPath();
                    currentVideoPath = videoPath;
                    currentVideoPath.replaceAll("\\s", "%20");
                    try {
                        DefaultBandwidthMeter bandwidthmeter = new DefaultBandwidthMeter();
                        com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory videotrack = new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory();
                        // Each page gets a fresh player with an adaptive track selector and its
                        // own bandwidth meter; nothing from the previous page's player is reused.
                        player = new SimpleExoPlayer.Builder(WhatsappVideoPlayer.this).setTrackSelector(new DefaultTrackSelector(WhatsappVideoPlayer.this, videotrack)).setBandwidthMeter(bandwidthmeter).build();
                        com.google.android.exoplayer2.extractor.DefaultExtractorsFactory extractorsfactory = new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory();
                        DefaultDataSourceFactory datasourcefactory = new DefaultDataSourceFactory(
                                WhatsappVideoPlayer.this, Util.getUserAgent(WhatsappVideoPlayer.this, getString(R.string.app_name)));
                        // The path is parsed as it stands, so an absolute path becomes a Uri with
                        // no scheme, which DefaultDataSourceFactory's source reads as a local
                        // file.
                        ProgressiveMediaSource videosource = new ProgressiveMediaSource.Factory(datasourcefactory, extractorsfactory).createMediaSource(com.google.android.exoplayer2.MediaItem.fromUri(Uri.parse(currentVideoPath)));
                        player.prepare(videosource);
                        // attach the player to the item's player view and start playback
                        currentHolder.playerView.setPlayer(player);
                        // Playback starts as soon as the source is prepared, and the activity is
                        // registered so that state changes reach the switch in onPlayerStateChanged.
                        player.setPlayWhenReady(true);
                        player.addListener(WhatsappVideoPlayer.this);
                    } catch (Exception ex) {
                        // A failure shows a long toast. currentPage has already been updated, so
                        // this page is not retried until the list moves to another page and back.
                        Toast.makeText(WhatsappVideoPlayer.this, "Failed to Initialize!", Toast.LENGTH_LONG)
                                .show();
                        ex.toString();
                    }

                }
            }

            // Scroll state changes are not used; page detection relies only on onScrolled.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });

        ((ImageView) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops playback before finishing; the player itself is released later in
                // onDestroy.
                if (player != null) {
                    player.stop();
                }
                finish();
            }
        });
        // Native banner container, and the text layout that the native ad replaces once it has
        // loaded.
        nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        adsTextLayout = findViewById(R.id.ads_text);
        adViewContainer = findViewById(R.id.ad_view_container);
        // Create an ad view with an ad unit ID.
        adView = new AdView(this);
        adView.setAdUnitId(AdConfig.bannerAdUnitId);
        // The banner view is created in code and added to its container before its size is known;
        // the size is set only when a network is present.
        adViewContainer.addView(adView);
        nativeBannerAd = new NativeBannerAd(this, "CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_ID--");
        // Of the native callbacks, only onAdLoaded acts; an error leaves both containers as they
        // are.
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
                // The container is shown and the text hidden before the identity check, so they
                // switch even when the loaded ad is not the one held in nativeBannerAd.
                nativeAdLayout.setVisibility(View.VISIBLE);
                adsTextLayout.setVisibility(View.GONE);
                // Only the ad object held in the field is inflated; a callback for any other ad
                // object returns here.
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
        // A banner is requested only when an active network is both connected and available;
        // otherwise the whole ads_space layout is hidden.
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            // Determine the screen width (less decorations) to use for the ad width.
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            // The banner width is the screen width converted from pixels to density-independent
            // pixels and truncated; 1080 pixels at density 2.75 gives 392.7, which becomes 392.
            int adWidth = (int) (widthPixels / density);

            // Get the adaptive ad size for that width.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

            // Set the ad size and load the ad.
            adView.setAdSize(adSize);
            // The anchored adaptive size for the current orientation is set on the view before
            // loadAd, because an AdView needs its size before a request.
            adView.loadAd(adRequest);
            adView.setAdListener(new BannerListener(this));
        } else {
            rl.setVisibility(View.GONE);
        }

        ImageView swipeHand = findViewById(R.id.hand);

        // The hint flag is a static field in SplashActivity and is cleared after one showing, so
        // the hand appears only once until that flag is set again.
        if (SplashActivity.showStatusSwipeHint) {
            swipeHand.setVisibility(View.VISIBLE);
            swipHandAnimation(swipeHand);
            SplashActivity.showStatusSwipeHint = false;
        }
    }

    @Override
    public void onPause() {
        // Pausing only clears play-when-ready and keeps the prepared player and its position, so
        // onResume continues from where it stopped.
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    /**
     * Starts the slide_up animation on the given view, sets it to repeat without limit, and hides
     * the view whenever the animation reports its end.
     */
    public void swipHandAnimation(final View view) {
        final Animation textViewAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        view.startAnimation(textViewAnimation);
        textViewAnimation.setRepeatCount(Animation.INFINITE);
        textViewAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Fills the native container with a newly inflated native_banner_ad_layout and binds the ad's
     * text, its ad-choices view and its click targets to it. The ad's earlier view registration is
     * dropped first, and each call adds another inflated child to nativeAdLayout.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd) {

        // Unregister last ad
        nativeBannerAd.unregisterView();

        // Add the Native Banner Ad layout to the Native Banner Ad container
        nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        // Inflating with the parent but with attachToRoot false gives the layout its parent's
        // layout params; addView then attaches it.
        nativeAdView = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.native_banner_ad_layout, nativeAdLayout, false);
        nativeAdLayout.addView(nativeAdView);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = nativeAdView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(WhatsappVideoPlayer.this, nativeBannerAd, nativeAdLayout);
        // The ad-choices container is cleared before the options view goes in at index 0, so it
        // holds only this ad's options view.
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
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // You can use the following to specify the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button are clickable; the icon view is passed
        // separately to registerViewForInteraction.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(nativeAdView, nativeAdIconView, clickableViews);

    }

    /**
     * Binds video files to full-page items whose holders carry a player view, a spinner, and share
     * and download buttons; playback itself is set up by the activity's scroll listener, not here.
     */
    public class VideoAdapter extends RecyclerView.Adapter {

        public ArrayList<File> videoFiles;
        public Context context;

        public VideoAdapter(ArrayList<File> videoFiles, Context context) {
            this.videoFiles = videoFiles;
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutOutline.inflate(parent, R.layout.list_online_video_play, parent, false);
            VideoAdapter.VideoViewHolder videoViewHolder = new VideoAdapter.VideoViewHolder(view);
            return videoViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            VideoAdapter.VideoViewHolder videoViewHolder = (VideoAdapter.VideoViewHolder) holder;
            // Name and path are read from the activity's list, which is the same object as this
            // adapter's videoFiles.
            final String name = WhatsappVideoPlayer.this.videoFiles.get(position).getName();
            String might = WhatsappVideoPlayer.this.videoFiles.get(position).getPath();
            StringBuilder builder = new StringBuilder();
            builder.append(Environment.getExternalStorageDirectory()).append("/");
            // The app folder is the external storage root plus SplashActivity.appName, so for a
            // file named clip the check is on root/appName/clip.mp4.
            String path = builder.append(SplashActivity.appName).toString();
            File folder = new File(path);
            String string = name + ".mp4";
            String URL = "" + string;
            File myFile = new File(folder, URL);
            // The download button is hidden if a saved copy already exists, either in the app
            // folder under name plus ".mp4" or at the download path under the bare name. A
            // recycled holder's button is shown again first.
            videoViewHolder.downloadButton.setVisibility(View.VISIBLE);
            if (myFile.exists()) {
                videoViewHolder.downloadButton.setVisibility(View.GONE);
            }

            videoViewHolder.shareButton.setOnClickListener(new ShareListener(VideoAdapter.this, position));
            // Second check for a saved copy: the file under the external storage root at
            // downloadPath plus the bare name, with no extension added. This same file is also
            // handed to DownloadListener.
            File f = new File(Environment.getExternalStorageDirectory(), SplashActivity.downloadPath + "/" + name);
            String.valueOf("name::::" + f);
            if (f.exists()) {
                videoViewHolder.downloadButton.setVisibility(View.GONE);
            }

            // A new DownloadListener is set on every bind with this holder and this file, so a
            // recycled holder never keeps the previous item's listener.
            videoViewHolder.downloadButton.setOnClickListener(new DownloadListener(VideoAdapter.this, f, videoViewHolder));
        }

        @Override
        public int getItemCount() {
            return videoFiles.size();
        }

        /**
         * Holds the views of one list_online_video_play item; the activity reads playerView and
         * progressBar from the holder of the current page.
         */
        public class VideoViewHolder extends RecyclerView.ViewHolder {

            public PlayerView playerView;
            public RelativeLayout downloadButton, shareButton;
            public ProgressBar progressBar;

            public VideoViewHolder(View itemView) {
                super(itemView);
                playerView = itemView.findViewById(R.id.exo_player_view);
                downloadButton = itemView.findViewById(R.id.download);
                shareButton = itemView.findViewById(R.id.share);
                progressBar = itemView.findViewById(R.id.progress);
            }
        }
    }
}
