/*
 * Stand-in for the Facebook Audience Network native ad. There is no ad network here: loadAd
 * answers onError with AdError.NO_FILL, posted to the main looper as a network answer would
 * arrive.
 */
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {

    private NativeAdListener adListener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        AdError.noFill(this, adListener);
    }
}
