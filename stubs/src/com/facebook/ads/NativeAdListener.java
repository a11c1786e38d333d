/*
 * Stand-in for the Facebook Audience Network native ad listener, used by both NativeAd and
 * NativeBannerAd.
 */
package com.facebook.ads;

public interface NativeAdListener extends AdListener {

    void onMediaDownloaded(Ad ad);
}
