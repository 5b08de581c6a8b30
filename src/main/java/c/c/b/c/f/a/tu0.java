/*
 * Forwards ad callbacks, each given an a_2 ad, to four listener objects. d receives the
 * left-application and rewarded-video-completed events, e receives p90-wrapped ah values and s(),
 * c receives clicks, and b receives zzua and zztz calls. zzb, C1, H4, K0 and Q2 do nothing.
 */
package c.c.b.c.f.a;

import android.os.Bundle;

public final class tu0 extends ug
{
    
    public final x50 b;
    public final y30 c;
    public final a50 d;
    public final n90 e;

    public tu0(final x50 rewardedCallback, final y30 interstitialListener, final a50 videoListener, final n90 appEventListener) {
        super();
        this.b = rewardedCallback;
        this.c = interstitialListener;
        this.d = videoListener;
        this.e = appEventListener;
    }

    @Override
    public final void zzb(final Bundle bundle) {
    }

    @Override
    public final void Z1(final c.c.b.c.d.a_2 ad) {
        this.d.q0(z30::onAdLeftApplication);
    }

    @Override
    public final void c3(final c.c.b.c.d.a_2 ad) {
        this.d.q0(z30::onRewardedVideoCompleted);
    }

    @Override
    public final void c5(final c.c.b.c.d.a_2 ad, final ah ah) {
        // A new p90 wraps the ah argument on each call before e receives it.
        this.e.q0(new p90(ah));
    }

    @Override
    public final void r2(final c.c.b.c.d.a_2 ad) {
        this.b.zzua();
    }

    @Override
    public final void v4(final c.c.b.c.d.a_2 ad) {
        this.b.zztz();
    }

    @Override
    public final void C1(final c.c.b.c.d.a_2 ad, final int n) {
    }

    @Override
    public final void z3(final c.c.b.c.d.a_2 ad) {
        // Unlike c5, this calls s() on e directly rather than passing an object to q0.
        this.e.s();
    }

    @Override
    public final void v0(final c.c.b.c.d.a_2 ad) {
        this.c.q0(yc2::onAdClicked);
    }

    @Override
    public final void H4(final c.c.b.c.d.a_2 ad) {
    }

    @Override
    public final void K0(final c.c.b.c.d.a_2 ad) {
    }

    @Override
    public final void Q2(final c.c.b.c.d.a_2 ad, final int n) {
    }
}
