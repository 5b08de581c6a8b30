// Stand-in for an internal type of the Google Mobile Ads SDK that c.c.b.c.f.a.tt compiles against.
package c.c.b.c.f.a;

import android.webkit.WebView;

import com.google.android.gms.ads.internal.zza;
import com.google.android.gms.ads.internal.zzi;

public class st extends WebView {
    public st(mt context, ot client, lt settings, String adUnitId, boolean isInterstitial, ak1 requestConfig,
            kn listener, k adHolder, zzi adManager, zza adLoader, va2 cookieStore, z90 policy, boolean forceLoad) {
        super(context);
    }
}
