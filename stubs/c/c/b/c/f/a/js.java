// Stand-in for an internal type of the Google Mobile Ads SDK that c.c.b.c.f.a.tt compiles against.
package c.c.b.c.f.a;

import android.content.Context;

public class js {
    public final st a;

    public js(st webView) {
        this.a = webView;
    }

    public st f0() {
        return a;
    }

    public Context getContext() {
        return a.getContext();
    }
}
