// Stand-in for an internal type of the Google Mobile Ads SDK that c.c.b.c.f.a.tt compiles against.
package com.google.android.gms.ads.internal;

public class zza {
}
