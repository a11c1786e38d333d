/*
 * Stand-in for the Facebook Audience Network error passed to onError. There is no ad network
 * here, so every load in these stand-ins ends with NO_FILL.
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public class AdError {

    public static final AdError NO_FILL = new AdError();

    // Answers a load with NO_FILL, posted to the main looper as a network answer would arrive.
    static void noFill(final Ad ad, final AdListener adListener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onError(ad, NO_FILL);
                }
            }
        });
    }
}
