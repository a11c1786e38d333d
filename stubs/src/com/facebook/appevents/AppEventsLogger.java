/*
 * Stand-in for the Facebook SDK app events logger. No events are sent, so activating the app
 * does nothing.
 */
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLogger {

    public static void activateApp(Context context) {
    }
}
