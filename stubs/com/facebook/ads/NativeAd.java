// Stand-in for com.facebook.ads.NativeAd (Facebook Audience Network, an ad service not rebuilt
// here): with no ad service every request answers "no fill", unless a test has handed in the
// content of an ad with setTestFill.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class NativeAd implements Ad {

    /** The cover picture of an ad. */
    public static class Image {
        private final String url;

        public Image(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    // Test-only: the ad that later requests receive; null (the default) means no fill.
    private static NativeAd testFill;

    private AdListener adListener;
    private String adTitle;
    private String adBody;
    private String adCallToAction;
    private String adSocialContext;
    private Image adCoverImage;

    /**
     * Both arguments are ignored, while the SDK's NativeAd requests ads for that placement.
     */
    public NativeAd(Context context, String placementId) {
    }

    /**
     * Test-only hook: the next requests are filled with this content; a null title clears it so
     * that requests answer "no fill" again.
     */
    public static void setTestFill(String title, String body, String callToAction, String socialContext, String coverImageUrl) {
        if (title == null) {
            testFill = null;
            return;
        }
        NativeAd fill = new NativeAd(null, null);
        fill.adTitle = title;
        fill.adBody = body;
        fill.adCallToAction = callToAction;
        fill.adSocialContext = socialContext;
        fill.adCoverImage = new Image(coverImageUrl);
        testFill = fill;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Answers on the main thread once the caller's current work is done, as a network answer
     * would.
     */
    @Override
    public void loadAd() {
        final NativeAd fill = testFill;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener == null)
                    return;
                if (fill == null) {
                    adListener.onError(NativeAd.this, AdError.NO_FILL);
                } else {
                    adTitle = fill.adTitle;
                    adBody = fill.adBody;
                    adCallToAction = fill.adCallToAction;
                    adSocialContext = fill.adSocialContext;
                    adCoverImage = fill.adCoverImage;
                    adListener.onAdLoaded(NativeAd.this);
                }
            }
        });
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getAdBody() {
        return adBody;
    }

    public String getAdCallToAction() {
        return adCallToAction;
    }

    public String getAdSocialContext() {
        return adSocialContext;
    }

    public Image getAdCoverImage() {
        return adCoverImage;
    }

    /**
     * Drops the listener, so an answer still on its way reaches nobody.
     */
    public void destroy() {
        adListener = null;
    }

    /**
     * A tap on the view is reported to the listener as a click on the ad.
     */
    public void registerViewForInteraction(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adListener != null)
                    adListener.onAdClicked(NativeAd.this);
            }
        });
    }
}
