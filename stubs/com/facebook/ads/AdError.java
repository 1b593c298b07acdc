// Stand-in for com.facebook.ads.AdError (Facebook Audience Network, an ad service not rebuilt
// here): why an ad did not load.
package com.facebook.ads;

public class AdError {

    /** No ad to show: what every request gets here, since there is no ad service. */
    public static final AdError NO_FILL = new AdError(1001, "No fill");

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
