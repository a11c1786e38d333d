/*
 * Stand-in for the Facebook Audience Network settings. Registering a test device does nothing.
 */
package com.facebook.ads;

public class AdSettings {

    public static void addTestDevice(String deviceIdHash) {
    }
}
