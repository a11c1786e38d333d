/*
 * Callback interface with a single no-argument method, onClick.
 */
package com.Alrario.Watch.Video.Add_Utils;

public interface onInterstitialAdsClose {

    void onClick();
}
