/*
 * Plays a list of online videos full screen, one per page, in a vertically snapping list, and lets
 * each video be downloaded or downloaded and shared. The list comes as JSON from shared
 * preferences, and the start page and the download file name come from the launching intent. Each
 * time scrolling lands on a new page, the scroll listener releases the old ExoPlayer, builds a new
 * one for that page's URL and attaches it to that page's holder. The player's state callbacks then
 * drive the holder's spinner and move on to the next page when a video ends. The two AsyncTask
 * classes save a URL to Download/<appName>/<videoName>.mp4 off the main thread, then update the
 * dialog, the rate prompt, the media scanner and the current page's download button.
 */
package com.pelvavex.fullscreen.snackvideostatus;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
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

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import c.c.b.c.f.a.zf;
import app.status.saver.ads.AdConfig;
import com.video.status.app.BannerAdListener;
import com.video.status.app.DownloadClickListener;
import com.video.status.app.ShareClickListener;
import app.media.RateDialog;
import app.media.ShareInfo;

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

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Also acts as the player's event listener; only the playback-state callback does any work, and
 * the other overrides are empty.
 */
public class OnlinePlayer_vd extends Activity implements Player.EventListener {

    public RecyclerView recyclerView;
    public SimpleExoPlayer player;
    public String videoUrl, videoName;
    /**
     * Index of the page now playing; starts from the intent's "pos" extra and is overwritten
     * whenever the scroll listener settles on a new page.
     */
    public int  position;
    public List<ShareInfo> videoList;
    /**
     * -1 means no page has been set up yet, so the first scroll callback always builds a player
     * whatever page it computes.
     */
    public int lastPosition = -1;
    /**
     * Holder whose PlayerView owns the current player; the state callback toggles its spinner and
     * both download tasks hide its download button.
     */
    public VideoAdapter.VideoViewHolder currentHolder;
    public VideoAdapter adapter;
    public ProgressDialog progressDialog;
    public Dialog loadingDialog;

    /**
     * Makes a new non-cancelable dialog on every call and keeps only the latest in loadingDialog,
     * which the download tasks dismiss in onPostExecute.
     */
    public void showLoadingDialog() {
        loadingDialog = new Dialog(OnlinePlayer_vd.this);
        loadingDialog.setContentView(R.layout.progress_dialog_open);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {


    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

        // Runs on every state change of the current player and acts only on ready, buffering and
        // ended; other states leave the spinner as it is.
        switch (playbackState) {
            // ready
            case Player.STATE_READY:
                currentHolder.progressBar.setVisibility(View.GONE);
                break;
            // buffering
            case Player.STATE_BUFFERING:

                currentHolder.progressBar.setVisibility(View.VISIBLE);
                break;
            // ended: move on to the next video
            case Player.STATE_ENDED:
                // Advances only when a later item exists: with 5 items and position 4 the check
                // fails and playback stays on the last page.
                if (adapter.getItemCount() - 1 != position) {
                    recyclerView.smoothScrollToPosition(position + 1);
                }
                break;
        }

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections) {

    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onPlayerError(com.google.android.exoplayer2.ExoPlaybackException error) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {



    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    public NativeAdLayout nativeAdContainer;
    public LinearLayout nativeAdView, adsTextLayout;
    public NativeBannerAd nativeBannerAd;

    public FrameLayout adViewContainer;
    public AdView bannerAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the current stack trace and touches entries 2 to 4; the results are discarded.
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        for (int i = 2; i < 5; i++) {
            stackTrace[i].toString();
        }
        setContentView(R.layout.activity_online_player_lay);

        // nextInt(3) returns 0, 1 or 2, so the call below runs on roughly one create in three.
        int interstitialAdInt = (new Random()).nextInt(3);

        if (interstitialAdInt == 0)
            zf.showInterstitial(OnlinePlayer_vd.this);

        // Decodes the JSON array stored under "video_array" into ShareInfo items; the empty-string
        // default applies when nothing is stored.
        SharedPreferences shared = getSharedPreferences("video_array", Context.MODE_PRIVATE);
        String dataCp = (shared.getString("video_array", ""));

        // NAME becomes the file name for either download task, and pos picks the page shown first.
        videoName = getIntent().getStringExtra("NAME");
        position = getIntent().getIntExtra("pos", 0);

        com.google.gson.Gson gson = new com.google.gson.Gson();
        videoList = (List) gson.fromJson(dataCp, new com.google.gson.reflect.TypeToken<List<ShareInfo>>()
        {
        }.getType());

        String message = "position::::" + videoList;
        recyclerView = findViewById(R.id.recycle_view);

        // A one-column grid plus a PagerSnapHelper makes the list page like a vertical pager, each
        // item snapping to fill the view.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        SnapHelper snapHelper = new PagerSnapHelper();
        recyclerView.setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(recyclerView);
        adapter = new VideoAdapter(videoList, this);
        recyclerView.setAdapter(adapter);
        // Jumps without animation to the requested page; the player for it is created by the
        // scroll listener below, not here.
        recyclerView.scrollToPosition(position);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            // Rebuilds playback only when the computed page changes, so many scroll callbacks
            // within one page cost nothing.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Each item fills the screen, so the page index follows from the scroll offset
                int newPosition = recyclerView.computeVerticalScrollOffset() / recyclerView.getHeight();

                // Worked case: with a view height of 1920 px and an offset of 3840 px the page is
                // 2; partial offsets round down, so 3000 px still gives page 1.
                if (newPosition != lastPosition) {

                    lastPosition = newPosition;
                    position = newPosition;
                    // The previous player is detached and released first so that two players never
                    // play at once and its listener stops updating the old holder.
                    if (player != null) {
                        player.removeListener(OnlinePlayer_vd.this);
                        player.release();
                    }
                    currentHolder = (VideoAdapter.VideoViewHolder) recyclerView.findViewHolderForAdapterPosition(lastPosition);
                    // The item's name field holds the stream URL; whitespace is escaped so "my
                    // clip.mp4" becomes "my%20clip.mp4", and tabs or newlines are replaced the
                    // same way.
                    videoUrl = videoList.get(lastPosition).name;
                    String formattedUrl = videoUrl.replaceAll("\\s", "%20");


                    try {
                        // Builds an adaptive-track player that streams the file progressively over
                        // HTTP with the user agent "exoplayer_video".
                        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
                        DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer_video");

                        DefaultTrackSelector trackSelector = new DefaultTrackSelector(OnlinePlayer_vd.this, new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory());
                        player = new SimpleExoPlayer.Builder(OnlinePlayer_vd.this).setTrackSelector(trackSelector).setBandwidthMeter(bandwidthMeter).build();
                        Uri videoURI = Uri.parse(formattedUrl);
                        com.google.android.exoplayer2.extractor.DefaultExtractorsFactory extractorsFactory = new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory();

                        com.google.android.exoplayer2.source.MediaSource videoSource = new com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(com.google.android.exoplayer2.MediaItem.fromUri(videoURI));
                        // Prepares, binds to the page's PlayerView and starts as soon as ready;
                        // the listener is added last, so state changes reach onPlayerStateChanged
                        // from then on.
                        player.prepare(videoSource);
                        currentHolder.playerView.setPlayer(player);
                        player.setPlayWhenReady(true);
                        player.addListener(OnlinePlayer_vd.this);
                    } catch (Exception e) {
                        Toast.makeText(OnlinePlayer_vd.this, "Failed to Initialize!", Toast.LENGTH_LONG).show();
                        e.toString();
                    }

                }
            }
        });
        ImageView back = (ImageView) findViewById(R.id.back);
        // Stops playback before finishing; the player is released later in onDestroy.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (player != null) {
                    player.stop();
                }
                finish();
            }
        });

        nativeAdContainer = (NativeAdLayout)findViewById(R.id.native_banner_ad_container);

        adsTextLayout = (LinearLayout)findViewById(R.id.ads_text);

        adViewContainer = findViewById(R.id.ad_view_container);

        // The banner view is created and added here but only given a size and request further down
        // when a network is present.
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(AdConfig.bannerAdUnitId);

        adViewContainer.addView(bannerAdView);

        // The native banner ad gets a listener here and fills its container through inflateAd once
        // onAdLoaded runs.
        nativeBannerAd = new NativeBannerAd(this, "CAROUSEL_IMG_SQUARE_APP_INSTALL#" + "YOUR_PLACEMENT_ID--");
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            // Shows the ad container and hides the text layout first, then ignores callbacks for
            // ad objects other than the current nativeBannerAd.
            @Override
            public void onAdLoaded(Ad ad) {
                nativeAdContainer.setVisibility(View.VISIBLE);
                adsTextLayout.setVisibility(View.GONE);
                // Native ad is loaded and ready to be displayed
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

        };
        nativeBannerAd.setAdListener(nativeAdListener);


        RelativeLayout adsSpace = (RelativeLayout)findViewById(R.id.ads_space);

        // Counts as online only when an active network exists and reports itself both connected
        // and available; otherwise the whole ads area is hidden.
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(this.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable();
        if (isConnected) {



        AdRequest adRequest = new AdRequest.Builder().build();

        // The adaptive banner needs its width in dp: 1080 px wide at density 2.75 gives 1080 /
        // 2.75 = 392 dp after truncation.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);

        AdSize adaptiveSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        bannerAdView.setAdSize(adaptiveSize);

        bannerAdView.loadAd(adRequest);

        // The listener is attached after loadAd is called and receives the banner's callbacks with
        // this activity.
        bannerAdView.setAdListener(new BannerAdListener(OnlinePlayer_vd.this));
        }
        else {
            adsSpace.setVisibility(View.GONE);
        }
        ImageView hand = (ImageView) findViewById(R.id.hand);

        // The static flag is cleared after the first showing, so the swipe hint appears once per
        // process run.
        if (SplashActivity.showOnlineSwipeHint) {
            hand.setVisibility(View.VISIBLE);
            swipHandAnimation(hand);
            SplashActivity.showOnlineSwipeHint = false;
        }
    }

    /**
     * Plays the slide_up animation on the hint view and hides the view when the animation's
     * onAnimationEnd fires.
     */
    public void swipHandAnimation(View view) {

        Animation animation;
        animation = AnimationUtils.loadAnimation(this,
                R.anim.slide_up);

        view.startAnimation(animation);
        // A repeat count of -1 is Animation.INFINITE.
        animation.setRepeatCount(-1);
        animation.setAnimationListener(new Animation.AnimationListener() {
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
     * Pausing only clears playWhenReady, so the player keeps its media and position and onResume
     * can continue from the same spot.
     */
    @Override
    public void onPause() {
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
     * Releases whichever player the scroll listener created last; earlier ones were released when
     * their page was left.
     */
    @Override
    public void onDestroy() {
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }


    /**
     * Fills the native ad container with a fresh layout: unregisters the ad's previous views,
     * inflates native_banner_ad_layout, adds the AdChoices view, sets the texts and registers the
     * new view for clicks.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd) {

        // Unregister last ad
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdContainer = (NativeAdLayout)findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(OnlinePlayer_vd.this);
        // Inflate the Ad view.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, nativeAdContainer, false);
        nativeAdContainer.addView(nativeAdView);



        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = nativeAdView.findViewById(R.id.ad_choices_container);
        // The AdChoices container is emptied before the options view is inserted at index 0, so it
        // holds only that one child.
        AdOptionsView adOptionsView = new AdOptionsView(OnlinePlayer_vd.this, nativeBannerAd, nativeAdContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = nativeAdView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);



        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Specify the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        // Only the title and call-to-action button are clickable; the icon view is passed
        // separately as the ad icon.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(nativeAdView, nativeAdIconView, clickableViews);
    }

    /**
     * Adapter over the decoded ShareInfo list; each row is a full-screen page with a PlayerView,
     * spinner and share and download buttons.
     */
    public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {


        public List<ShareInfo> items;

        public VideoAdapter(List<ShareInfo> items, Context context) {
            this.items = items;
        }


        @Override
        public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_online_video_play, viewGroup, false);
            return new VideoViewHolder(view);
        }

        /**
         * Binding sets up buttons only; the player is attached to a holder by the scroll listener,
         * not here.
         */
        @Override
        public void onBindViewHolder(VideoViewHolder holder, int position) {
            // Looks for Download/<appName>/<path>.mp4 under external storage, using the item's
            // path field as the file name.
            final String inde = videoList.get(position).path;
            final String name = videoList.get(position).name;


            StringBuilder sbtwo = new StringBuilder();
            sbtwo.append(Environment.getExternalStorageDirectory());
            sbtwo.append("/");
            sbtwo.append(Environment.DIRECTORY_DOWNLOADS);
            sbtwo.append("/");
            sbtwo.append(SplashActivity.appName);

            String pathtwo = sbtwo + "";
            // The folder is Download/<appName> under external storage.
            File dirTwo = new File(pathtwo);
            String jt = inde + ".mp4";
            File fileTwo = new File(dirTwo, jt);
            // Already downloaded: no download button (a recycled holder's button shows again first)
            holder.downloadButton.setVisibility(View.VISIBLE);
            if (fileTwo.exists()) {
                holder.downloadButton.setVisibility(View.GONE);
            }



            // Both listeners get the adapter and the bound position, so each click is tied to the
            // item it was bound with.
            holder.shareButton.setOnClickListener(new ShareClickListener(this, position));


            holder.downloadButton.setOnClickListener(new DownloadClickListener(this, position));

        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class VideoViewHolder extends RecyclerView.ViewHolder {
            public RelativeLayout downloadButton, shareButton;
            public PlayerView playerView;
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


    /**
     * Downloads the URL in f_url[0] into Download/<appName>/<videoName>.mp4, showing the loading
     * dialog while it runs.
     */
    public class DownloadVideoTask extends AsyncTask<String, String, String> {


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showLoadingDialog();
        }

        @Override
        public String doInBackground(String... f_url) {
            // Creates the folder if needed; mkdirs has no effect when it already exists.
            int count;
            File download;
            StringBuilder sbOne = new StringBuilder();
            sbOne.append(Environment.getExternalStorageDirectory());
            sbOne.append("/");
            sbOne.append(Environment.DIRECTORY_DOWNLOADS);
            sbOne.append("/");
            sbOne.append(SplashActivity.appName);

            String pathOne = sbOne + "";
            download = new File(pathOne);
            download.mkdirs();
            File file = download;
            String tag = "file::::" + file;
            String ji = videoName + ".mp4";
            String je = "" + ji;
            File imgFile = new File(file, je);
            tag = "file::::" + imgFile;
            // An existing file is kept, and the FileOutputStream below then overwrites it from the
            // start.
            if (imgFile.exists()) {
                try {
                    imgFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            String video = imgFile.getAbsolutePath();
            try {
                // The connection is opened once to read the content length, and the bytes are then
                // read through a separate stream from url.openStream().
                URL url = new URL(f_url[0]);
                URLConnection conection = url.openConnection();
                conection.connect();
                int lenghtOfFile = conection.getContentLength();
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                OutputStream output = new FileOutputStream(video);
                try {
                    byte data[] = new byte[1024];
                    // Copies 1 KB at a time until read returns -1 at end of stream; a 5,000-byte
                    // body takes five reads of 1024 bytes and one of 904.
                    while ((count = input.read(data)) != -1) {
                        output.write(data, 0, count);
                    }
                    output.flush();
                } catch (IOException e) {
                    // A copy that breaks off leaves no partial file behind.
                    new File(video).delete();
                    throw e;
                } finally {
                    output.close();
                    input.close();
                }
            } catch (Exception e) {
                // null tells onPostExecute that the download failed.
                return null;
            }
            // return the location of file
            return video;
        }

        /**
         * Updating progress bar
         */
        public void onProgressUpdate(String... progress) {
            progressDialog.setProgress(Integer.parseInt(progress[0]));
        }


        /**
         * Runs on the main thread: resumes playback, dismisses the dialog and, on success, may
         * prompt for a rating, triggers a media scan and hides the current page's download button.
         */
        @Override
        public void onPostExecute(String file_url) {
            player.setPlayWhenReady(true);
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (file_url == null) {
                Toast.makeText(OnlinePlayer_vd.this, "Download Failed", Toast.LENGTH_SHORT).show();
                return;
            }

            // Reads "firstrun" from the PREFERENCE file, treating a missing value as true.
            SplashActivity.isFirstRun = getApplicationContext().getSharedPreferences("PREFERENCE", MODE_PRIVATE)
                    .getBoolean("firstrun", true);
            if (RateDialog.enabled && SplashActivity.isFirstRun) {


                // About two thirds of the time the rate dialog is shown, and the prompt is then
                // turned off for the rest of the process.
                int c = new Random().nextInt(3);

                if (c == 0 || c == 1) {
                    new RateDialog(OnlinePlayer_vd.this, false).show();
                    RateDialog.enabled = false;
                }
            }
            StringBuilder sbOne = new StringBuilder();
            sbOne.append(Environment.getExternalStorageDirectory());
            sbOne.append("/");
            sbOne.append(Environment.DIRECTORY_DOWNLOADS);
            sbOne.append("/");
            sbOne.append(SplashActivity.appName);

            String pathOne = sbOne + "";
            File dirOne = new File(pathOne);
            String jhy = videoName + ".mp4";
            String jt = "" + jhy;
            File imgaee = new File(dirOne, jt);
            // The media scanner broadcast makes the new video appear in gallery apps; it names the
            // file from videoName again, matching the path written in doInBackground.
            OnlinePlayer_vd.this.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(imgaee)));
            Toast.makeText(OnlinePlayer_vd.this, "Download Successfully", Toast.LENGTH_SHORT).show();
            // Uses currentHolder at the time the task finishes, which is the page showing then.
            currentHolder.downloadButton.setVisibility(View.GONE);
        }

    }

    /**
     * Downloads like DownloadVideoTask, then opens a share chooser with the saved video attached.
     */
    public class DownloadAndShareTask extends AsyncTask<String, String, String> {


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showLoadingDialog();
        }

        @Override
        public String doInBackground(String... f_url) {
            int count;
            File download;
            StringBuilder sbOne = new StringBuilder();
            sbOne.append(Environment.getExternalStorageDirectory());
            sbOne.append("/");
            sbOne.append(Environment.DIRECTORY_DOWNLOADS);
            sbOne.append("/");
            sbOne.append(SplashActivity.appName);

            String pathOne = sbOne + "";
            download = new File(pathOne);
            download.mkdirs();
            File file = download;
            String ji = videoName + ".mp4";
            String je = "" + ji;
            File imgFile = new File(file, je);

            // Same overwrite behaviour as the download-only task: an existing file is rewritten
            // from byte zero.
            if (imgFile.exists()) {
                try {
                    imgFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            String video = imgFile.getAbsolutePath();
            try {
                URL url = new URL(f_url[0]);
                URLConnection conection = url.openConnection();
                conection.connect();
                int lenghtOfFile = conection.getContentLength();
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                OutputStream output = new FileOutputStream(video);
                try {
                    byte data[] = new byte[1024];
                    while ((count = input.read(data)) != -1) {
                        output.write(data, 0, count);
                    }
                    output.flush();
                } catch (IOException e) {
                    // A failed copy removes the partial file before the error reaches the outer
                    // catch, which turns it into a null result.
                    new File(video).delete();
                    throw e;
                } finally {
                    output.close();
                    input.close();
                }
            } catch (Exception e) {
                return null;
            }
            // return the location of file
            return video;
        }

        /**
         * Updating progress bar
         */
        public void onProgressUpdate(String... progress) {
            progressDialog.setProgress(Integer.parseInt(progress[0]));
        }


        /**
         * Unlike the download-only task this does not touch the player's playWhenReady; on success
         * it also launches a share intent.
         */
        @Override
        public void onPostExecute(String file_url) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (file_url == null) {
                Toast.makeText(OnlinePlayer_vd.this, "Download Failed", Toast.LENGTH_SHORT).show();
                return;
            }
            SplashActivity.isFirstRun = getApplicationContext().getSharedPreferences("PREFERENCE", MODE_PRIVATE)
                    .getBoolean("firstrun", true);
            // Same rate prompt rule as the download-only task: shown for nextInt results 0 or 1,
            // then disabled for the process.
            if (RateDialog.enabled && SplashActivity.isFirstRun) {


                final int rateThisDialogAdInt = new Random().nextInt(3);

                if (rateThisDialogAdInt == 0 || rateThisDialogAdInt == 1) {
                    RateDialog dialog = new RateDialog(
                            OnlinePlayer_vd.this, false);
                    dialog.show();
                    RateDialog.enabled = false;
                }
            }

            currentHolder.downloadButton.setVisibility(View.GONE);

            StringBuilder sbOne = new StringBuilder();
            sbOne.append(Environment.getExternalStorageDirectory());
            sbOne.append("/");
            sbOne.append(Environment.DIRECTORY_DOWNLOADS);
            sbOne.append("/");
            sbOne.append(SplashActivity.appName);

            String pathOne = sbOne + "";
            File dirOne = new File(pathOne);
            String jhy = videoName + ".mp4";
            String jt = "" + jhy;
            File imgaee = new File(dirOne, jt);
            OnlinePlayer_vd.this.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(imgaee)));

            File file = new File(file_url);
            // The content URI comes from the FileProvider whose authority is the package name plus
            // ".provider", so the receiving app can read the file without a raw file path.
            Uri uri = FileProvider.getUriForFile(OnlinePlayer_vd.this, getApplicationContext().getPackageName() + ".provider", imgaee);

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("video/*");
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, "\nTry this awesome application for Video Status Download Click the link to Download now :-\n\n" + "\"https://play.google.com/store/apps/details?id=" + getPackageName());
            intent.putExtra(Intent.EXTRA_STREAM, uri);

            startActivity(Intent.createChooser(intent, "Share using"));
            Toast.makeText(OnlinePlayer_vd.this, "Download Successfully", Toast.LENGTH_SHORT).show();
        }

    }


}
