/*
 * Application subclass that stores itself in static fields at startup so code without a Context
 * can reach it, and installs MultiDex support. Both getters return null before onCreate runs.
 */
package com.Alrario.Watch.Video;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

public class MyApplication extends Application {

    private static Context context;

    private static MyApplication mInstance;

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (context == null) {
            context = this;
        }
        mInstance = this;

        MultiDex.install(this);
    }

    public static Context getContext() {
        return context;
    }
}
