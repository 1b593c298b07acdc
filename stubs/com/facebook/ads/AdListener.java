// Stand-in for com.facebook.ads.AdListener (Facebook Audience Network, an ad service not rebuilt
// here): told how an ad request ended and when the ad is tapped.
package com.facebook.ads;

public interface AdListener {

    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);
}
