/*
 * Callback for a loaded native ad of the exit dialog. It stores the ad in the activity's nativeAd
 * field, where other code can reach it, and makes the given placeholder frame visible.
 */
package app.status;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.pelvavex.fullscreen.snackvideostatus.MainActivity_act;

/**
 * Keeps the exit dialog's native ad and shows its placeholder.
 */
public class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final MainActivity_act activity;
    public final FrameLayout placeholder;

    public NativeAdLoadedListener(MainActivity_act activity, FrameLayout placeholder) {
        this.activity = activity;
        this.placeholder = placeholder;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // Each load overwrites the previous reference.
        activity.nativeAd = ad;
        placeholder.setVisibility(View.VISIBLE);
    }
}
