/*
 * Keeps one interstitial ad slot and one rewarded ad slot in static state shared by every screen.
 * A preload call requests a Facebook interstitial and, if that request errors, a StartApp
 * interstitial. Showing prefers the loaded Facebook ad, then a ready StartApp ad, and otherwise
 * runs the caller's listener straight away. When a shown ad closes with a tag other than "Fail",
 * the slot is preloaded again and the stored listener runs, which is how ChangeActivity delays
 * navigation until the ad is gone. The rewarded pair follows the same load-then-show pattern,
 * using StartApp rewarded video only.
 */
package com.Alrario.Watch.Video.Add_Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.VideoListener;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class AllInterstitialAd {

    /**
     * RequestFlag is true from a preload request until the Facebook ad loads or the StartApp
     * fallback answers, and ChangeActivity skips ads while it is set. RewardedRequestFlag plays
     * the same part for the rewarded slot.
     */
    public static boolean RequestFlag = false, RewardedRequestFlag = false;
    private static InterstitialAd ANInterstitialAd;
    /**
     * Tag of the current show; the value "Fail" suppresses the reload-and-listener step in the
     * close callbacks.
     */
    private static String FinishTag = "", RewardedFinishTag = "";
    /**
     * LoadedFlag means a request has been made for the current slot and not yet used up by a show;
     * it blocks duplicate preloads.
     */
    private static boolean LoadedFlag = false, RewardedLoadedFlag = false;
    /**
     * The last context passed to any public method; loads and close callbacks all use it.
     */
    private static Context mContext;
    private static StartAppAd startAppAd, RewardedstartAppAd;
    /**
     * One listener serves both slots, so a later show call replaces the listener an earlier ad
     * would have called.
     */
    private static onInterstitialAdsClose adsListener1;

    public static void loadANAMInterstitialAdLoaded(Context mContext, String Finishtage) {
        AllInterstitialAd.mContext = mContext;
        // A second call while a request is outstanding or not yet used only updates mContext.
        if (!LoadedFlag) {
            FinishTag = Finishtage;
            LoadedFlag = true;
            RequestFlag = true;
            loadFBInterstitialAd();
        }
    }


    public static void loadANAMInterstitialAd(final Context mContext, String Finishtag, final onInterstitialAdsClose adsListener) {

        AllInterstitialAd.mContext = mContext;

        // Acts only while LoadedFlag is set; otherwise it returns without calling the listener.
        // Every branch clears LoadedFlag.
        if (LoadedFlag) {
            try {
                adsListener1 = adsListener;
                if (ANInterstitialAd.isAdLoaded()) {
                    FinishTag = Finishtag;
                    ANInterstitialAd.show();
                    LoadedFlag = false;
                } else if (startAppAd != null && startAppAd.isReady()) {
                    FinishTag = Finishtag;
                    StartAppShowAds();
                    LoadedFlag = false;
                } else {
                    // With no ad ready, the slot is requested again, as after a closed ad, and the
                    // listener runs at once so the caller still proceeds.
                    LoadedFlag = false;
                    FinishTag = Finishtag;
                    loadANAMInterstitialAdLoaded(mContext, FinishTag);
                    adsListener1.onClick();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private static void loadFBInterstitialAd() {

        ANInterstitialAd = new InterstitialAd(mContext, CommonUtilities.BG_Intertitial_KEY);
        ANInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Reloads first, then runs the listener. loadANAMInterstitialAdLoaded starts a new
                // request here because the show cleared LoadedFlag.
                if (!FinishTag.equals("Fail")) {
                    loadANAMInterstitialAdLoaded(mContext, FinishTag);
                    adsListener1.onClick();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("FB", "Add Error");
                // A Facebook failure falls back to StartApp, and RequestFlag stays set until
                // StartApp answers.
                StartAppLoadAds();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("FB", "Add Loaded");
                // Clearing RequestFlag lets ChangeActivity route the next click through the ad.
                RequestFlag = false;
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        ANInterstitialAd.loadAd();
    }

    private static void StartAppLoadAds() {
        startAppAd = new StartAppAd(mContext);
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                RequestFlag = false;
                Log.e("Start", "onReceiveAd");
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "onFailedToReceiveAd");
                // A failed fallback also clears RequestFlag, so the next show finds no ad and
                // calls the listener directly.
                RequestFlag = false;
            }
        });

    }

    private static void StartAppShowAds() {
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "adHidden");
                if (!FinishTag.equals("Fail")) {
                    loadANAMInterstitialAdLoaded(mContext, FinishTag);
                    adsListener1.onClick();
                }
            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "adDisplayed");
            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "adClicked");
            }

            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "adNotDisplayed");
                // Handled like a closed ad, so the caller is not left waiting.
                if (!FinishTag.equals("Fail")) {
                    loadANAMInterstitialAdLoaded(mContext, FinishTag);
                    adsListener1.onClick();
                }
            }
        });

    }


    public static void ChangeActivity(final Activity SourceActivity, final Class DestinationClass, final String FinisTag) {
        // Example: the preload has been sent and Facebook is still loading, so RequestFlag is true
        // and the target opens immediately with no ad. Once the ad has loaded, the same click
        // shows it and opens the target from the close callback.
        if (!RequestFlag) {
            loadANAMInterstitialAd(SourceActivity, FinisTag, new onInterstitialAdsClose() {
                @Override
                public void onClick() {
                    Intent intent = new Intent(SourceActivity, DestinationClass);
                    SourceActivity.startActivity(intent);
                    if (FinisTag.equals("true")) {
                        SourceActivity.finish();
                    }
                }
            });
        } else {
            Intent intent = new Intent(SourceActivity, DestinationClass);
            SourceActivity.startActivity(intent);
            // Only the exact tag "true" finishes the source screen.
            if (FinisTag.equals("true")) {
                SourceActivity.finish();
            }
        }
    }


    public static void loadRewardedVideoAd(Context mContext, String Finishtage) {
        AllInterstitialAd.mContext = mContext;
        if (!RewardedLoadedFlag) {
            RewardedFinishTag = Finishtage;
            RewardedLoadedFlag = true;
            RewardedRequestFlag = true;
            RewardedStartAppLoadAds();
        }
    }

    public static void ShowRewardedVideoAd(Context mContext, String RewardedFinisTag, onInterstitialAdsClose adsListener) {
        AllInterstitialAd.mContext = mContext;
        // A shown ad clears RewardedLoadedFlag, as LoadedFlag in the interstitial show, so the
        // completed video can load the next one.
        if (RewardedLoadedFlag) {
            try {
                adsListener1 = adsListener;
                if (RewardedstartAppAd.isReady()) {
                    RewardedFinishTag = RewardedFinisTag;
                    RewardedStartAppShowAds();
                    RewardedLoadedFlag = false;
                } else {
                    RewardedFinishTag = RewardedFinisTag;
                    adsListener1.onClick();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private static void RewardedStartAppLoadAds() {
        RewardedstartAppAd = new StartAppAd(mContext);
        RewardedstartAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                RewardedRequestFlag = false;
                Log.e("Start", "Rewarded loaded");
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "Rewarded onFailedToReceiveAd");
                RewardedRequestFlag = false;

            }
        });
    }

    private static void RewardedStartAppShowAds() {
        // The video listener is attached right after showAd. The caller's listener runs only from
        // onVideoCompleted, so a video that is not finished does not call it.
        RewardedstartAppAd.showAd();
        RewardedstartAppAd.setVideoListener(new VideoListener() {
            @Override
            public void onVideoCompleted() {
                Log.e("Start", "Rewarded Com");
                if (!RewardedFinishTag.equals("Fail")) {
                    loadRewardedVideoAd(mContext, RewardedFinishTag);
                    adsListener1.onClick();
                }

            }
        });
    }
}
