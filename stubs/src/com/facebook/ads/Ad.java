/*
 * Stand-in for the Facebook Audience Network ad type passed to listener callbacks. The app never
 * calls anything on it.
 */
package com.facebook.ads;

public interface Ad {
}
