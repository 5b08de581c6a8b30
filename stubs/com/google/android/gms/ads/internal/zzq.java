// Stand-in for an internal type of the Google Mobile Ads SDK that c.c.b.c.f.a.tu compiles against.
package com.google.android.gms.ads.internal;

public class zzq {
    private zzq() {
    }

    public static zzq zzkw() {
        return new zzq();
    }

    public String I(String name, String version) {
        return name + "/" + version;
    }
}
