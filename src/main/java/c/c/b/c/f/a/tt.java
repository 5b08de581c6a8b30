/*
 * Builds a fresh js object graph on each get() call from thirteen values fixed at construction. An
 * ot is created first and passed into a new st, which is then wrapped in a js. Afterwards the ot
 * is pointed back at that js and at a zc built from it, so these objects refer to each other.
 */
package c.c.b.c.f.a;

import android.content.Context;

import com.google.android.gms.ads.internal.zza;
import com.google.android.gms.ads.internal.zzi;

public final class tt implements ag1 {
    
    public final ak1 f;
    public final k h;
    public final z90 l;
    public final kn g;
    public final Context a;
    public final String c;
    public final lt b;
    public final boolean d;
    public final boolean e;
    public final zza j;
    public final zzi i;
    public final va2 k;
    public final boolean m;
    
    @Override
    public final Object get() {
        final Context context = this.a;
        final lt settings = this.b;
        final String adUnitId = this.c;
        final boolean isInterstitial = this.d;
        final boolean isDebug = this.e;
        final ak1 requestConfig = this.f;
        final kn listener = this.g;
        final k adHolder = this.h;
        final zzi adManager = this.i;
        final zza adLoader = this.j;
        final va2 cookieStore = this.k;
        final z90 policy = this.l;
        final boolean forceLoad = this.m;
        final ot client = new ot();
        // st receives the ot and every stored value except the e flag, which goes to the ot
        // instead.
        final st webView = new st(new mt(context), client, settings, adUnitId, isInterstitial, requestConfig, listener, adHolder, adManager, adLoader, cookieStore, policy, forceLoad);
        final js adWebView = new js(webView);
        webView.setWebChromeClient(new qr(adWebView));
        final zc controller = new zc(adWebView, adWebView.f0(), new xh2(adWebView.getContext()));
        // These assignments must come after the js is built, because the ot was already needed to
        // construct the st; t is cleared and e.c_4 also gets the js.
        client.d = adWebView;
        client.n = isDebug;
        client.r = controller;
        client.t = null;
        client.e.c_4 = adWebView;
        return adWebView;
    }
    
    public tt(final Context context, final lt settings, final String adUnitId, final boolean isInterstitial, final boolean isDebug, final ak1 requestConfig, final kn listener, final k adHolder, final zzi adManager, final zza adLoader, final va2 cookieStore, final z90 policy, final boolean forceLoad) {
        this.a = context;
        this.b = settings;
        this.c = adUnitId;
        this.d = isInterstitial;
        this.e = isDebug;
        this.f = requestConfig;
        this.g = listener;
        this.h = adHolder;
        this.i = adManager;
        this.j = adLoader;
        this.k = cookieStore;
        this.l = policy;
        this.m = forceLoad;
    }
}
