/*
 * Loads ads from the com.facebook.ads SDK into view containers, with a StartApp banner as the
 * fallback when the regular banner fails. Each display method builds a fresh ad object, registers
 * a listener and calls loadAd. The container is only changed from inside the listener, so nothing
 * appears until the SDK answers, and a successful load clears the container before adding the new
 * ad view. NativeAddForDialog instead loads into the shared static nativeAd and records its
 * progress in NativeAddLoaded, which other code can read later.
 */
package com.Alrario.Watch.Video.Add_Utils;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;

public class CommonAds {

    /**
     * Shared ad filled by NativeAddForDialog; each call replaces it, so code reading it after a
     * new call gets the newer ad, which may not have loaded yet.
     */
    public static NativeAd nativeAd;
    /**
     * Load state of nativeAd: -1 before any NativeAddForDialog call, 0 while loading, 1 once
     * loaded, 3 after an error.
     */
    public static int NativeAddLoaded = -1;

    // Banner Add
    public static void BannerAds(Context mContext, final ViewGroup BannerContainer) {
        try {
            // Uses the 50-high banner size; the view is not in the layout until onAdLoaded adds
            // it.
            final AdView adView = new AdView(mContext, CommonUtilities.BG_BANNER_ON_HOME, AdSize.BANNER_HEIGHT_50);

            adView.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    try {

                        // Any SDK error falls back to a StartApp banner; the container is not
                        // cleared first, so views already in it stay beside the fallback.
                        Banner start_mainMenuBanner = new Banner(mContext);
                        start_mainMenuBanner.setBannerListener(new BannerListener() {
                            @Override
                            public void onReceiveAd(View view) {
                                Log.e("StartApp Banner : ", "Loaded !");
                            }

                            @Override
                            public void onFailedToReceiveAd(View view) {
                                Log.e("StartApp : ", "Failed !");
                            }

                            @Override
                            public void onClick(View view) {
                            }
                        });
                        BannerContainer.addView(start_mainMenuBanner);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    try {
                        // Clearing first leaves the loaded banner as the only child, dropping any
                        // placeholder or earlier view.
                        BannerContainer.removeAllViews();
                        BannerContainer.addView(adView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });

            // Request an ad
            adView.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Native Ad 300 Height
    public static void NativeAdd(Context context, final ViewGroup BannerContainer, final ImageView imageView) {
        try {
            // This local shadows the static nativeAd, so this load never changes the dialog ad or
            // NativeAddLoaded.
            final NativeAd nativeAd = new NativeAd(context, CommonUtilities.BG_Native_KEY);
            nativeAd.setAdListener(new NativeAdListener() {
                // On error nothing is shown, and the image view keeps its visibility.
                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    try {
                        // If rendering throws, the catch is reached before removeAllViews, so the
                        // container keeps its old content and the image stays visible.
                        View adView = NativeAdView.render(context, nativeAd, NativeAdView.Type.HEIGHT_300);
                        Log.e("Native Ad", "Loaded");
                        // Hidden only on success, so the image stays in place as long as no ad has
                        // loaded.
                        imageView.setVisibility(View.GONE);
                        BannerContainer.removeAllViews();
                        BannerContainer.addView(adView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onMediaDownloaded(Ad ad) {

                }
            });
            nativeAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as NativeAdd but with the native banner placement, the 120-high banner template
     * and no image to hide; errors are ignored.
     */
    public static void NativeBannerAdd120(Context context, final ViewGroup BannerContainer) {
        try {
            final NativeBannerAd nativeAd = new NativeBannerAd(context, CommonUtilities.BG_Native_Banner);
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    try {
                        View adView = NativeBannerAdView.render(context, nativeAd, NativeBannerAdView.Type.HEIGHT_120);
                        Log.e("Native Ad", "Loaded");
                        BannerContainer.removeAllViews();
                        BannerContainer.addView(adView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onMediaDownloaded(Ad ad) {

                }
            });
            nativeAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Identical to NativeBannerAdd120 except for the 100-high template.
     */
    public static void NativeBannerAdd100(Context context, final ViewGroup BannerContainer) {
        try {
            final NativeBannerAd nativeAd = new NativeBannerAd(context, CommonUtilities.BG_Native_Banner);
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    try {
                        View adView = NativeBannerAdView.render(context, nativeAd, NativeBannerAdView.Type.HEIGHT_100);
                        Log.e("Native Ad", "Loaded");
                        BannerContainer.removeAllViews();
                        BannerContainer.addView(adView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onMediaDownloaded(Ad ad) {

                }
            });
            nativeAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Prepare Native Ads for Dialog Use
    public static void NativeAddForDialog(Context context) {
        try {
            // Set before the ad is built so readers see "loading" at once; a second call resets to
            // 0 even if an earlier ad had already loaded.
            NativeAddLoaded = 0;
            // Replacing the shared field makes any earlier request stale, which the identity
            // checks in the listener rely on.
            nativeAd = new NativeAd(context, CommonUtilities.BG_Native_KEY);
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    try {
                        // 3, not -1, marks a finished failed attempt, as distinct from one never
                        // started. A late answer for an earlier ad leaves the current state alone.
                        if (ad == nativeAd) {
                            NativeAddLoaded = 3;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // A load reported for an ad that has since been replaced does not mark the
                    // current one ready.
                    if (ad == nativeAd) {
                        NativeAddLoaded = 1;
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onMediaDownloaded(Ad ad) {

                }
            });
            nativeAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
