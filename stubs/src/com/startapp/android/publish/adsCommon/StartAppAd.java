/*
 * Stand-in for the StartApp interstitial and rewarded video ad. There is no ad network here:
 * loadAd answers onFailedToReceiveAd, posted to the main looper as a network answer would arrive;
 * isReady is always false and showAd displays nothing. The static switches do nothing.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd implements Ad {

    public enum AdMode {
        REWARDED_VIDEO
    }

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public static void disableAutoInterstitial() {
    }

    public void loadAd(AdEventListener adEventListener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adEventListener.onFailedToReceiveAd(StartAppAd.this);
            }
        });
    }

    public void loadAd(AdMode adMode, AdEventListener adEventListener) {
        loadAd(adEventListener);
    }

    public boolean isReady() {
        return false;
    }

    public boolean showAd() {
        return false;
    }

    public boolean showAd(AdDisplayListener adDisplayListener) {
        return false;
    }

    public void setVideoListener(VideoListener videoListener) {
    }
}
