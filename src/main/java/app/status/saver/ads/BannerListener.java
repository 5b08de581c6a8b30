package app.status.saver.ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.pelvavex.fullscreen.snackvideostatus.WhatsappVideoPlayer;

/**
 * Hides the status video player's ads text once its banner has loaded.
 */
public class BannerListener extends AdListener {
    public final WhatsappVideoPlayer activity;

    public BannerListener(WhatsappVideoPlayer activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        // INVISIBLE, not GONE, keeps the text's space, so the layout does not move when the banner
        // appears.
        activity.adsTextLayout.setVisibility(View.INVISIBLE);
    }
}
