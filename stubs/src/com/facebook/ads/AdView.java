/*
 * Stand-in for the Facebook Audience Network banner view. There is no ad network here: loadAd
 * answers onError with AdError.NO_FILL, posted to the main looper as a network answer would
 * arrive, and the view stays empty.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {

    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        AdError.noFill(this, adListener);
    }
}
