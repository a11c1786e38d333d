package com.Alrario.Watch.Video;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Coins, dates and profile of the user, all in one private preferences file, so a value written on
 * one screen is read on the next and after a restart. An absent string reads as "".
 */
public class Preferenc {

    private static final String PREF_NAME = "watch_video_pref";

    private SharedPreferences sharedPreferences;

    public Preferenc(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return sharedPreferences.getString(key, "");
    }

    public void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sharedPreferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return sharedPreferences.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        sharedPreferences.edit().putLong(key, value).apply();
    }
}
