/*
 * Stand-in for the Facebook Audience Network native banner template. A NativeBannerAd never
 * loads here, so there is nothing to render.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeBannerAdView {

    public enum Type {
        HEIGHT_100,
        HEIGHT_120
    }

    public static View render(Context context, NativeBannerAd nativeBannerAd, Type type) {
        throw new IllegalStateException("No ad loaded");
    }
}
