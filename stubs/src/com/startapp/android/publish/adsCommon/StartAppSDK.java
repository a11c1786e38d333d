/*
 * Stand-in for the StartApp SDK entry point. There is no StartApp backend here, so init does
 * nothing.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAdsEnabled) {
    }
}
