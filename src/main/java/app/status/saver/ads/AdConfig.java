package app.status.saver.ads;

/**
 * Ad unit ids (Google's published sample units).
 */
public class AdConfig {
    /**
     * Static but not final, so they can be replaced at run time.
     */
    public static String bannerAdUnitId = "ca-app-pub-3940256099942544/6300978111";
    public static String nativeAdUnitId = "ca-app-pub-3940256099942544/2247696110";
    public static String interstitialAdUnitId = "ca-app-pub-3940256099942544/1033173712";
}
