package com.Alrario.Watch.Video;

/**
 * Tells whether the device has a connected network now, through the application context.
 */
public class ConnectivityReceiver {

    public static boolean isConnected() {
        return Utility.isNetworkAvailable(MyApplication.getContext());
    }
}
