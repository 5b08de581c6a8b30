// Stand-in for an internal type of the Google Mobile Ads SDK that c.c.b.c.f.a.tt compiles against.
package c.c.b.c.f.a;

import android.webkit.WebChromeClient;

public class qr extends WebChromeClient {
    public final js a;

    public qr(js adWebView) {
        this.a = adWebView;
    }
}
