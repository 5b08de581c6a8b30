// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): an ad request.
package com.google.android.gms.ads;

public class AdRequest {

    /** No ad server answers this stand-in: every load ends with this code. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
