/*
 * Plays saved videos full screen, one per page, in a vertically snapping list. onCreate reads the
 * file list from shared preferences, builds the adapter and jumps to the page given by the intent.
 * The scroll listener then works out which page is showing and swaps in a fresh ExoPlayer bound to
 * that page's PlayerView. The activity is the player's event listener, so buffering and ready
 * states toggle the current page's progress bar, and the end of a video scrolls to the next page.
 * Lifecycle methods pause, resume, stop and release the live player, and onCreate also sets up a
 * banner ad, a native banner ad listener and a one-time swipe hint.
 */
package com.pelvavex.fullscreen.snackvideostatus;

import android.animation.ObjectAnimator;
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
import app.status.saver.ads.AdConfig;
import app.ads.BannerAdListener;
import app.ads.VideoDownloadListener;
import app.ads.VideoShareListener;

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
import java.util.ArrayList;

public class DownloadVideoPlayer extends Activity implements Player.EventListener {
    public RecyclerView recyclerView;
    public SimpleExoPlayer player;
    /**
     * Page that owns the live player; -1 before any page has played, so the first onScrolled call
     * always starts one.
     */
    public int currentIndex = -1;
    public ArrayList<File> videos;
    public String videoPath;
    /**
     * View holder of the current page; onPlayerStateChanged shows and hides its progress bar.
     */
    public VideoAdapter.VideoViewHolder holder;
    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout nativeAdContainer;
    public LinearLayout adsText, nativeBannerLayout;
    public FrameLayout adViewContainer;
    public AdView adView;

    public VideoAdapter adapter;
    /**
     * Starts as the intent's "pos" and then follows currentIndex; the STATE_ENDED branch reads it
     * to pick the next page.
     */
    public int position;

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();

        // Touches a few caller frames; the results are not used
        for (int i = 2; i < 5; i++) {
            elements[i].toString();
        }

        setContentView(R.layout.activity_download_video_player);
        zf.showInterstitial(DownloadVideoPlayer.this);

        // The list is the JSON stored under "video_array" in private preferences, turned by Gson
        // into File objects; "pos" selects the starting page and defaults to 0.
        String data = getSharedPreferences("video_array", MODE_PRIVATE).getString("video_array", "");
        String path = getIntent().getStringExtra("NAME");
        position = getIntent().getIntExtra("pos", 0);
        videos = new Gson().fromJson(data, new com.google.gson.reflect.TypeToken<ArrayList<File>>() {
        }.getType());
        new StringBuilder().append("position::::").append(videos).toString();
        recyclerView = findViewById(R.id.recycle_view);
        // A one-column grid plus PagerSnapHelper makes the list settle on one item at a time, like
        // a pager.
        GridLayoutManager layoutManager = new GridLayoutManager(DownloadVideoPlayer.this, 1);
        SnapHelper snapHelper = new PagerSnapHelper();
        recyclerView.setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(recyclerView);
        adapter = new VideoAdapter(videos, DownloadVideoPlayer.this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Start a new player whenever a different page becomes current
                int index = recyclerView.computeVerticalScrollOffset() / recyclerView.getHeight();
                // Same page: nothing to do, so small scrolls within a page keep the running
                // player.
                if (index == currentIndex) ;
                else {
                    currentIndex = index;
                    position = index;
                    // The old player is detached from this listener and released before the next
                    // is built, so its state events never reach the new page's holder.
                    if (player != null) {
                        player.removeListener(DownloadVideoPlayer.this);
                        player.release();
                    }

                    // holder is set before the player is built, because the player's state
                    // callbacks read it.
                    RecyclerView.ViewHolder baseVH1 = recyclerView.findViewHolderForAdapterPosition(currentIndex);
                    holder = (VideoAdapter.VideoViewHolder) baseVH1;

                    videoPath =  videos.get(currentIndex).getPath();

                    videoPath.replaceAll("\\s","%20");
                    try {


                        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
                        com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory trackSelectionFactory = new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory();
                        // A new player is built for each page change, with adaptive track
                        // selection and a default bandwidth meter.
                        player = new SimpleExoPlayer.Builder(DownloadVideoPlayer.this).setTrackSelector(new DefaultTrackSelector(DownloadVideoPlayer.this, trackSelectionFactory)).setBandwidthMeter(bandwidthMeter).build();
                        com.google.android.exoplayer2.extractor.DefaultExtractorsFactory extractorsFactory = new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory();
                        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(DownloadVideoPlayer.this,
                                Util.getUserAgent(DownloadVideoPlayer.this, getString(R.string.app_name)));
                        // The file path is parsed as a Uri and read through a progressive source,
                        // with the default extractors choosing the container format.
                        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(com.google.android.exoplayer2.MediaItem.fromUri(Uri.parse(videoPath)));
                        player.prepare(mediaSource);
                        holder.playerView.setPlayer(player);

                        // Playback starts once enough is buffered; adding this activity as
                        // listener after prepare means state changes from here on reach
                        // onPlayerStateChanged.
                        player.setPlayWhenReady(true);
                        player.addListener(DownloadVideoPlayer.this);
                    } catch (Exception e) {
                        // Any exception while building, preparing or attaching the player ends up
                        // here and reaches the user only as a toast.
                        Toast.makeText(DownloadVideoPlayer.this, "Failed to Initialize!", Toast.LENGTH_LONG).show();
                        e.toString();
                    }
                }
            }

        });
        // The scroll listener is added first so this jump, which makes RecyclerView report
        // onScrolled after layout, starts the player for the requested page.
        recyclerView.scrollToPosition(position);
        ImageView back = findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The player is stopped here and released in onDestroy.
                if (player != null) {
                    player.stop();
                }

                finish();


            }
        });

        nativeAdContainer = findViewById(R.id.native_banner_ad_container);
        adsText = findViewById(R.id.ads_text);

        adViewContainer = findViewById(R.id.ad_view_container);

        // The banner AdView is created in code and added to ad_view_container; its size and
        // request are set only when the network check below passes.
        adView = new AdView(DownloadVideoPlayer.this);
        adView.setAdUnitId(AdConfig.bannerAdUnitId);

        // Add the adView to the container
        adViewContainer.addView(adView);

        nativeBannerAd = new NativeBannerAd(this, "CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_ID--");

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

                // The container is shown and the placeholder text hidden before the identity
                // check, so this happens for any loaded ad.
                nativeAdContainer.setVisibility(View.VISIBLE);
                adsText.setVisibility(View.GONE);

                // Ignore callbacks for an ad other than the current one
                if (nativeBannerAd == null || nativeBannerAd != ad) {

                    return;
                }
                // Unregister last ad
                nativeBannerAd.unregisterView();

                // Add the Ad view into the ad container.
                nativeAdContainer = (NativeAdLayout) findViewById(R.id.native_banner_ad_container);
                LayoutInflater inflater = LayoutInflater.from(DownloadVideoPlayer.this);
                // Inflate the Ad view.
                nativeBannerLayout = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, nativeAdContainer, false);
                nativeAdContainer.addView(nativeBannerLayout);

                // Add the AdOptionsView
                RelativeLayout adChoicesContainer = nativeBannerLayout.findViewById(R.id.ad_choices_container);
                AdOptionsView adOptionsView = new AdOptionsView(DownloadVideoPlayer.this, nativeBannerAd, nativeAdContainer);
                // Clearing first keeps a single options view in the choices container.
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);

                // Create native UI using the ad metadata.
                TextView nativeAdTitle = nativeBannerLayout.findViewById(R.id.native_ad_title);
                TextView nativeAdSocialContext = nativeBannerLayout.findViewById(R.id.native_ad_social_context);
                TextView sponsoredLabel = nativeBannerLayout.findViewById(R.id.native_ad_sponsored_label);
                AdIconView nativeAdIconView = nativeBannerLayout.findViewById(R.id.native_icon_view);
                Button nativeAdCallToAction = nativeBannerLayout.findViewById(R.id.native_ad_call_to_action);

                // Set the Text.
                nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
                // INVISIBLE rather than GONE keeps the button's space in the layout when the ad
                // has no call to action.
                nativeAdCallToAction.setVisibility(
                        nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
                nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
                sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

                // Create a list of clickable views
                ArrayList<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);

                // Register the Title and CTA button to listen for clicks.
                nativeBannerAd.registerViewForInteraction(
                        nativeBannerLayout,
                        nativeAdIconView,
                        clickableViews);

            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        nativeBannerAd.setAdListener(nativeAdListener);


        RelativeLayout adsSpace = findViewById(R.id.ads_space);

        ConnectivityManager connMgr = (ConnectivityManager) DownloadVideoPlayer.this
                .getSystemService(Context.CONNECTIVITY_SERVICE);


        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // Connected means an active network that reports both connected and available;
        // getActiveNetworkInfo gives null when no network is active.
        boolean isConnected = networkInfo != null
                && networkInfo.isConnected()
                && networkInfo.isAvailable();
        if (isConnected) {
            AdRequest adRequest = new AdRequest.Builder().build();

            AdSize adSize = getAdSize();
            // Set the adaptive ad size on the ad view.
            adView.setAdSize(adSize);

            // Start loading the ad in the background.
            adView.loadAd(adRequest);

            adView.setAdListener(new BannerAdListener(DownloadVideoPlayer.this));
        } else {
            // Offline, the whole ad area is hidden instead of leaving an empty slot.
            adsSpace.setVisibility(View.GONE);
        }
        ImageView hand = findViewById(R.id.hand);


        // SplashActivity.showSavedSwipeHint is a static flag; clearing it after the first showing
        // keeps the hint from appearing again while the process lives.
        if (SplashActivity.showSavedSwipeHint) {

            hand.setVisibility(View.VISIBLE);
            swipHandAnimation(hand);
            SplashActivity.showSavedSwipeHint = false;
        }

    }

    /**
     * Returns an anchored adaptive banner size for the current orientation, using the display
     * width converted to dp: 1080 px at density 2.75 gives 392.7, cast down to 392.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    @Override
    public void onPause() {
        // Pausing only clears playWhenReady, so the player keeps its position and buffer and
        // onResume continues where it stopped.
        if (player != null) player.setPlayWhenReady(false);

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) player.setPlayWhenReady(true);


    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Events come only from the current player, since each older player is removed as listener
        // before release.
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                // buffering
                holder.progressBar.setVisibility(View.VISIBLE);
                break;

            case Player.STATE_READY:
                // ready: turn off the progress bar
                holder.progressBar.setVisibility(View.GONE);
                break;

            case Player.STATE_ENDED:
                // ended: move on to the next video, if any
                if ((adapter.getItemCount() - 1) != position) {
                    recyclerView.smoothScrollToPosition(position + 1);
                }

                break;
        }
    }

    /**
     * Binds each saved video file to a full-page item with a player view and share and download
     * buttons; playback itself is started by the activity's scroll listener.
     */
    public class VideoAdapter extends RecyclerView.Adapter {

        public ArrayList<File> videos;

        public VideoAdapter(ArrayList<File> videos, Context context) {

            // Holds the same list the activity passes in, so getItemCount and onBindViewHolder
            // index the same data.
            this.videos = videos;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_online_video_play, parent, false);
            return new VideoViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int pos) {

            VideoViewHolder holder = (VideoViewHolder) viewHolder;
            // Each bind sets the thumbnail background to the same fixed drawable.
            holder.thumbnail.setBackgroundResource(R.drawable.delete_but);
            final String fileNames = DownloadVideoPlayer.this.videos.get(pos).getName();
            final String videoPaths = DownloadVideoPlayer.this.videos.get(pos).getPath();
            File dir = new File(Environment.getExternalStorageDirectory() + "/" + SplashActivity.appName);
            String fileNamem = fileNames + ".mp4";
            final File fileMain = new File(dir, fileNamem + "");


            // The share listener gets the adapter and this item's position; the download listener
            // below gets only the adapter.
            holder.shareButton.setOnClickListener(new VideoShareListener(this, pos));


            File dirq = new File(Environment.getExternalStorageDirectory(), SplashActivity.downloadPath + "/" + fileNames);
            holder.downloadButton.setOnClickListener(new VideoDownloadListener(this));


        }

        @Override
        public int getItemCount() {
            return videos.size();
        }

        /**
         * Holds the views of one item layout, looked up once when the item view is inflated.
         */
        public class VideoViewHolder extends RecyclerView.ViewHolder {


            public RelativeLayout downloadButton;
            public PlayerView playerView;
            public ProgressBar progressBar;
            public RelativeLayout shareButton;
            public ImageView thumbnail;


            public VideoViewHolder(View itemView) {
                super(itemView);
                playerView = itemView.findViewById(R.id.exo_player_view);
                downloadButton = itemView.findViewById(R.id.download);
                thumbnail = itemView.findViewById(R.id.bg);
                shareButton = itemView.findViewById(R.id.share);
                progressBar = itemView.findViewById(R.id.progress);
            }
        }


    }

    /**
     * Plays the slide_up animation on the hint hand with an infinite repeat count, and hides the
     * hand when the animation ends.
     */
    public void swipHandAnimation(View hand) {
        Animation animSwipe = null;

        animSwipe = AnimationUtils.loadAnimation(DownloadVideoPlayer.this, R.anim.slide_up);

        hand.startAnimation(animSwipe);
        animSwipe.setRepeatCount(ObjectAnimator.INFINITE);
        animSwipe.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                hand.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Like the back button, this stops the player before leaving; onDestroy releases it.
        if (player != null) {
            player.stop();
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Releasing here covers every exit path, including the back button and onBackPressed,
        // which only stop the player.
        if (player != null) {
            player.release();
        }
        // adView is always created in onCreate, so it is destroyed here without a null check.
        adView.destroy();
        super.onDestroy();
    }

    /**
     * This and the remaining Player.EventListener callbacks are left empty; only state changes
     * drive this screen.
     */
    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    @Override
    public void onTracksChanged(com.google.android.exoplayer2.source.TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onPlayerError(com.google.android.exoplayer2.ExoPlaybackException error) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }
}
