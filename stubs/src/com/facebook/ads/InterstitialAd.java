/*
 * Stand-in for the Facebook Audience Network interstitial. There is no ad network here: loadAd
 * answers onError with AdError.NO_FILL, posted to the main looper as a network answer would
 * arrive; isAdLoaded is always false and show displays nothing.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        AdError.noFill(this, adListener);
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }
}
