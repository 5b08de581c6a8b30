// Stand-in for an internal type of the Google Mobile Ads SDK that c.c.b.c.f.a.tu0 compiles against.
package c.c.b.c.f.a;

public interface z30 {
    void onAdLeftApplication();

    void onRewardedVideoCompleted();
}
