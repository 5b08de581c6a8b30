// Stand-in for an internal type of the Google Mobile Ads SDK that c.c.b.c.f.a.tt compiles against.
package c.c.b.c.f.a;

public class zc {
    public final js a;
    public final st b;
    public final xh2 c;

    public zc(js adWebView, st webView, xh2 helper) {
        this.a = adWebView;
        this.b = webView;
        this.c = helper;
    }
}
