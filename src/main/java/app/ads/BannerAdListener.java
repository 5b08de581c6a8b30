package app.ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.pelvavex.fullscreen.snackvideostatus.DownloadVideoPlayer;

/**
 * Hides the saved video player's ads text once its banner has loaded.
 */
public class BannerAdListener extends AdListener {
    public final DownloadVideoPlayer activity;

    public BannerAdListener(DownloadVideoPlayer activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        // INVISIBLE, not GONE, keeps the text's space, so the layout does not shift when the
        // banner appears.
        activity.adsText.setVisibility(View.INVISIBLE);
    }
}
