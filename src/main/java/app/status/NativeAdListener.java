/*
 * Ad listener for the exit dialog's native ad: a failed load hides the activity's frameLayout so
 * no empty ad area is left. Only onAdFailedToLoad is overridden, so other ad events keep
 * AdListener's default behaviour.
 */
package app.status;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.pelvavex.fullscreen.snackvideostatus.MainActivity_act;

/**
 * Hides the exit dialog's ad frame when no native ad comes.
 */
public class NativeAdListener extends AdListener {
    public final MainActivity_act activity;
    public final FrameLayout placeholder;

    public NativeAdListener(MainActivity_act activity, FrameLayout placeholder) {
        this.activity = activity;
        this.placeholder = placeholder;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        activity.frameLayout.setVisibility(View.GONE);
    }
}
