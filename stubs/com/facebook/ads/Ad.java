// Stand-in for com.facebook.ads.Ad (Facebook Audience Network, an ad service not rebuilt here):
// what the ads have in common.
package com.facebook.ads;

public interface Ad {

    void loadAd();
}
