package com.video.status.app;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.pelvavex.fullscreen.snackvideostatus.OnlinePlayer_vd;

/**
 * Hides the online player's ads text once its banner has loaded.
 */
public class BannerAdListener extends AdListener {
    public final OnlinePlayer_vd activity;

    public BannerAdListener(OnlinePlayer_vd activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        // INVISIBLE, not GONE, keeps the text's space, so the layout does not move when the banner
        // appears.
        activity.adsTextLayout.setVisibility(View.INVISIBLE);
    }
}
