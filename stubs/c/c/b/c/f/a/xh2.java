// Stand-in for an internal type of the Google Mobile Ads SDK that c.c.b.c.f.a.tt compiles against.
package c.c.b.c.f.a;

import android.content.Context;

public class xh2 {
    public final Context a;

    public xh2(Context context) {
        this.a = context;
    }
}
