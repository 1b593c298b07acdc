// Stand-in for com.facebook.ads.AdSize (Facebook Audience Network, an ad service not rebuilt
// here): the size of a banner, in dp.
package com.facebook.ads;

public class AdSize {

    public static final AdSize BANNER_320_50 = new AdSize(320, 50);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
