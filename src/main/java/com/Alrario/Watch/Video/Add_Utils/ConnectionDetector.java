/*
 * Keeps the Context handed to its constructor in a private field.
 */
package com.Alrario.Watch.Video.Add_Utils;

import android.content.Context;

public class ConnectionDetector {

    private Context context;

    public ConnectionDetector(Context context) {
        this.context = context;
    }
}
