// Stand-in for an internal type of the Google Mobile Ads SDK that c.c.b.c.f.a.tu0 compiles against.
package c.c.b.c.f.a;

import android.os.Bundle;

import c.c.b.c.d.a_2;

public abstract class ug {
    public abstract void zzb(Bundle bundle);

    public abstract void Z1(a_2 ad);

    public abstract void c3(a_2 ad);

    public abstract void c5(a_2 ad, ah reward);

    public abstract void r2(a_2 ad);

    public abstract void v4(a_2 ad);

    public abstract void C1(a_2 ad, int n);

    public abstract void z3(a_2 ad);

    public abstract void v0(a_2 ad);

    public abstract void H4(a_2 ad);

    public abstract void K0(a_2 ad);

    public abstract void Q2(a_2 ad, int n);
}
