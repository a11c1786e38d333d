/*
 * Stand-in for the Facebook Audience Network native ad template. A NativeAd never loads here, so
 * there is nothing to render.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {

    public enum Type {
        HEIGHT_300
    }

    public static View render(Context context, NativeAd nativeAd, Type type) {
        throw new IllegalStateException("No ad loaded");
    }
}
