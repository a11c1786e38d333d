/*
 * Holds app-wide static settings, namely ad placement and app IDs, a folder name and a store URL,
 * plus two helpers. RateDialog opens this app's store listing, and listAllImages collects .mp4
 * paths from one folder into the shared IMAGEALLARY list.
 */
package com.Alrario.Watch.Video.Add_Utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

public class CommonUtilities {


    public static String BG_AppID = "YOUR_FACEBOOK_APP_ID";
    public static String BG_BANNER_ON_HOME = "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
    public static String BG_Intertitial_KEY = "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";
    public static String BG_Native_KEY = "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID";
    public static String BG_Native_Banner = "YOUR_FACEBOOK_NATIVE_BANNER_PLACEMENT_ID";
    public static String StartApp = "YOUR_STARTAPP_APP_ID";

    public static String Edit_Folder_name = "Watch Video Status";
    public static String VideoString;

    public static void RateDialog(Activity context) {
        // Opens the store page through the market scheme, or on the web where no store app handles
        // it.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    /**
     * Grows across calls: listAllImages only appends and nothing here clears it, so scanning the
     * same folder twice adds duplicates.
     */
    static public ArrayList<String> IMAGEALLARY = new ArrayList<String>();

    public static void listAllImages(File dir) {
        final File[] files = dir.listFiles();
        // listFiles gives null when dir is not a readable directory; then nothing is added.
        if (files != null) {
            // Walks from last to first, so paths are appended in reverse of the listFiles order,
            // which the platform does not guarantee to be sorted.
            for (int i = files.length - 1; i >= 0; i--) {
                String filePath = files[i].toString();

                File file = new File(filePath); //initialize File object and passing path as argument
                long fileSize = file.length();
                Log.d(fileSize + "", fileSize + "");
                // Files of 1024 bytes or less are only logged and left out, not deleted; for
                // example, a 900-byte .mp4 is skipped and a 2048-byte one is added.
                if (fileSize <= 1024) {
                    Log.i("Invalid Video", "Delete Video");
                } else {

                    // Matches ".mp4" anywhere in the path and is case-sensitive, so "clip.mp4.tmp"
                    // passes while "CLIP.MP4" does not.
                    if (file.toString().contains(".mp4")) {
                        IMAGEALLARY.add(filePath);
                    }
                }
                System.out.println(filePath);
            }
        } else System.out.println("Empty Folder");
    }

    public static String TestDeviceID = "";
    public static String TestDeviceFB = "";

    public static String PACKAGENAME = "https://play.google.com/store/apps/details?id=com.Alrario.Watch.Video";

}
