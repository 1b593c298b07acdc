// Stand-in for com.facebook.ads.AdView (Facebook Audience Network, an ad service not rebuilt
// here): the banner is a plain, empty view; there is no ad service to fill it.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * Nothing to request: the banner stays empty.
     */
    @Override
    public void loadAd() {
    }

    public void destroy() {
    }
}
