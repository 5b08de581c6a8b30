/*
 * Reacts to ad lifecycle callbacks for the photo view activity it is given; the only visible
 * effect is hiding that activity's adsTextLayout once an ad has loaded.
 */
package app.ads;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.pelvavex.fullscreen.snackvideostatus.Whatsapp_Photo_View;

// The toasts below are created but never shown.
public class AdEventListener extends AdListener {


    public final Whatsapp_Photo_View activity;

    public AdEventListener(Whatsapp_Photo_View activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        Toast.makeText(activity.getApplicationContext(), "Ad close", Toast.LENGTH_SHORT);
    }


    @Override
    public void onAdFailedToLoad(int i) {
        Toast.makeText(activity.getApplicationContext(), "Ad Fail" +  i, Toast.LENGTH_SHORT);
    }


    @Override
    public void onAdLoaded() {
        // INVISIBLE hides the layout but keeps its space, so the views laid out around it do not
        // shift.
        activity.adsTextLayout.setVisibility(View.INVISIBLE);
        Toast.makeText(activity.getApplicationContext(), "Ad Load", Toast.LENGTH_SHORT);
    }
}
