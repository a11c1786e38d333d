/*
 * Stand-in for the Facebook SDK entry point. There is no Facebook backend here, so setting the
 * application id and initializing do nothing.
 */
package com.facebook;

import android.content.Context;

public class FacebookSdk {

    public static void setApplicationId(String applicationId) {
    }

    public static void sdkInitialize(Context context) {
    }
}
