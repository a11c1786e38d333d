/*
 * Stand-in for the StartApp ad type passed to listener callbacks. The app never calls anything
 * on it.
 */
package com.startapp.android.publish.adsCommon;

public interface Ad {
}
