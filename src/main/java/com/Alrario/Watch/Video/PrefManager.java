package com.Alrario.Watch.Video;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App rater state and the record of which permissions have been asked for.
 */
public class PrefManager {

    private static final String PREF_NAME = "watch_video_manager";

    private static final String KEY_APP_RATER_CLICKED = "app_rater_clicked";
    private static final String KEY_DATE_FIRST_LOADED_APP = "date_first_loaded_app";
    private static final String KEY_APP_RATER_DOWNLOAD_COUNT = "app_rater_download_count";

    private SharedPreferences sharedPreferences;

    public PrefManager(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public boolean isAppRaterClicked() {
        return sharedPreferences.getBoolean(KEY_APP_RATER_CLICKED, false);
    }

    /**
     * 0 means the date has not been set yet.
     */
    public long getDateFirstLoadedApp() {
        return sharedPreferences.getLong(KEY_DATE_FIRST_LOADED_APP, 0);
    }

    public void setDateFirstLoadedApp(long date) {
        sharedPreferences.edit().putLong(KEY_DATE_FIRST_LOADED_APP, date).apply();
    }

    public int getAppRaterDownloadCount() {
        return sharedPreferences.getInt(KEY_APP_RATER_DOWNLOAD_COUNT, 0);
    }

    /**
     * True once the permission has been asked for; the key is the permission name itself.
     */
    public boolean getPermissionStatus(String permission) {
        return sharedPreferences.getBoolean(permission, false);
    }

    public void setPermissionStatus(String permission, boolean status) {
        sharedPreferences.edit().putBoolean(permission, status).apply();
    }
}
