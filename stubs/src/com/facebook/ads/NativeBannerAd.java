/*
 * Stand-in for the Facebook Audience Network native banner ad. There is no ad network here:
 * loadAd answers onError with AdError.NO_FILL, posted to the main looper as a network answer
 * would arrive.
 */
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd implements Ad {

    private NativeAdListener adListener;

    public NativeBannerAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        AdError.noFill(this, adListener);
    }
}
