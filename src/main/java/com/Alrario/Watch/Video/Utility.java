/*
 * Static helpers for the video screens: HTTP calls to a fixed backend, parsing of JSON arrays into
 * ModelVideo lists, dp and pixel conversion, theme background lookup, and saving and sharing
 * downloaded videos. For sharing, shareVideo calls createFile, which calls createStorageDir. It
 * then scans the file, turns it into a FileProvider content uri and picks an intent by its type
 * code. Each HTTP call builds a new AsyncHttpClient, so no connection state is kept between calls.
 * The only static field that is not final is shareIntent, which the send branches of shareVideo
 * overwrite.
 */
package com.Alrario.Watch.Video;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.support.v4.content.FileProvider;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utility {
    public static final String BASE_URL = "http://www.backend.example/Api/";
    public static final String VIDEO_API_URL = "http://clipfeed.example/media/api2.php";
    /**
     * Each call returns a new client with a 5000 ms connect timeout and a retry setting of 2
     * retries with a 1000 ms retry timeout. Settings changed on one client therefore never affect
     * another request.
     */
    private static AsyncHttpClient getClient() {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setConnectTimeout(5 * 1000);
        client.setMaxRetriesAndTimeout(2,1*1000);
        return client;
    }
    /**
     * The response arrives asynchronously through responseHandler. The url argument is relative
     * and is resolved by getAbsoluteUrl, the same as in post.
     */
    public static void get(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        getClient().get(getAbsoluteUrl(url), params, responseHandler);
    }
    public static void post(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        getClient().post(getAbsoluteUrl(url), params, responseHandler);
    }
    /**
     * The path is joined by plain concatenation. BASE_URL already ends with a slash, so callers
     * pass a path without a leading one: "list" becomes BASE_URL followed by "list", while "/list"
     * would give a double slash.
     */
    private static String getAbsoluteUrl(String relativeUrl) {
        return BASE_URL + relativeUrl;
    }

    /**
     * Reads the input as standard Base64 and interprets the bytes as UTF-8. Malformed Base64 makes
     * Base64.decode throw IllegalArgumentException. The checked UnsupportedEncodingException comes
     * from the String constructor that takes a charset name. The whole decoded text is logged
     * under the tag "myRes".
     */
    public static String getJsonStringFromBase64(String stringBase64) throws UnsupportedEncodingException {
        byte[] dataDec = Base64.decode(stringBase64, Base64.DEFAULT);
        String decodedString = new String(dataDec, "UTF-8");
        Log.d("myRes",decodedString);
        return decodedString;
    }

    /**
     * Strict parser. The six string keys are required, because getString throws JSONException when
     * a key is missing, so one incomplete element aborts the parse and no list is returned. Only
     * File_Size is optional and defaults to 0.
     */
    public static ArrayList<ModelVideo> parseVideos(JSONArray jsonArray) throws JSONException {
        System.out.println("VideoData......................" + jsonArray.toString());
        ArrayList<ModelVideo> arrayList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jTemp = jsonArray.getJSONObject(i);

            String videoID = jTemp.getString("VideoID");
            String title = jTemp.getString("Title");
            String thumbImage = jTemp.getString("ThumbImage");
            String videoPath = jTemp.getString("VideoPath");
            String tags = jTemp.getString("Tags");
            String likes = jTemp.getString("Likes");
            long fileSize = 0;
            // has is checked first because getLong throws on a missing key. A present but
            // non-numeric File_Size still throws.
            if (jTemp.has("File_Size")) {
                fileSize = jTemp.getLong("File_Size");
            }
            // Elements whose ThumbImage is the empty string are dropped, so the result can be
            // shorter than the input: 3 elements with one blank ThumbImage yield 2 videos.
            if(!thumbImage.equals("")){
                arrayList.add(new ModelVideo.Builder()
                        .withVideoID(videoID)
                        .withTitle(title)
                        .withThumbImage(thumbImage)
                        .withVideoPath(videoPath)
                        .withTags(tags)
                        .withLikes(likes)
                        .withFileSize(fileSize)
                        .build());
            }
        }
        return arrayList;
    }

    public static final String CATEGORY_NAME_KEY = "category_name";
    /**
     * Lenient parser for a second response shape. optString gives "" and optLong gives 0 for
     * missing keys, so in practice only a non-object element, through getJSONObject, throws. The
     * empty-thumbnail filter is the same as in parseVideos but reads the thumburl key.
     */
    public static ArrayList<ModelVideo> parseVideos1(JSONArray jsonArray) throws JSONException {
        System.out.println("VideoData......................" + jsonArray.toString());
        ArrayList<ModelVideo> arrayList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jTemp = jsonArray.getJSONObject(i);
            String videoID = jTemp.optString("id");
            String title = jTemp.optString("videourl");
            String thumbImage = jTemp.optString("thumburl");
            String videoPath = jTemp.optString("videourl");
            String tags = jTemp.optString("Tags");
            String likes = jTemp.optString("Likes");
            long fileSize = 0;
            // optLong also turns a videosize that cannot be converted into 0 instead of throwing.
            if (jTemp.has("videosize")) {
                fileSize = jTemp.optLong("videosize");
            }

            if (!thumbImage.equals("")) {
                arrayList.add(new ModelVideo.Builder()
                        .withVideoID(videoID)
                        .withTitle(title)
                        .withThumbImage(thumbImage)
                        .withVideoPath(videoPath)
                        .withTags(tags)
                        .withLikes(likes)
                        .withFileSize(fileSize)
                        .build());
            }
        }
        return arrayList;
    }

    /**
     * Builds one ModelVideo per category with no filtering, so the result always has
     * jsonArray.length() entries. The category_name value fills the id, title, main thumbnail,
     * path, tags and likes. The keys thumburl1 to thumburl8 fill the extra thumbnails, a missing
     * key becomes "", and the file size is always 0.
     */
    public static ArrayList<ModelVideo> parseCategory(JSONArray jsonArray) throws JSONException {
        System.out.println("VideoData......................" + jsonArray.toString());
        ArrayList arrayList = new ArrayList();

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jTemp = jsonArray.getJSONObject(i);
            String videoID = jTemp.optString(CATEGORY_NAME_KEY);
            String title = jTemp.optString(CATEGORY_NAME_KEY);
            String thumbImage = jTemp.optString(CATEGORY_NAME_KEY);
            String thumbImage1 = jTemp.optString("thumburl1");
            String thumbImage2 = jTemp.optString("thumburl2");
            String thumbImage3 = jTemp.optString("thumburl3");
            String thumbImage4 = jTemp.optString("thumburl4");
            String thumbImage5 = jTemp.optString("thumburl5");
            String thumbImage6 = jTemp.optString("thumburl6");
            String thumbImage7 = jTemp.optString("thumburl7");
            String thumbImage8 = jTemp.optString("thumburl8");
            String videoPath = jTemp.optString(CATEGORY_NAME_KEY);
            String tags = jTemp.optString(CATEGORY_NAME_KEY);
            long filesize = 0;

            arrayList.add(new ModelVideo.Builder()
                    .withVideoID(videoID)
                    .withTitle(title)
                    .withThumbImage(thumbImage)
                    .withThumbImage1(thumbImage1)
                    .withThumbImage2(thumbImage2)
                    .withThumbImage3(thumbImage3)
                    .withThumbImage4(thumbImage4)
                    .withThumbImage5(thumbImage5)
                    .withThumbImage6(thumbImage6)
                    .withThumbImage7(thumbImage7)
                    .withThumbImage8(thumbImage8)
                    .withVideoPath(videoPath)
                    .withTags(tags)
                    .withLikes(jTemp.optString(CATEGORY_NAME_KEY))
                    .withFileSize(filesize)
                    .build());
        }

        return arrayList;
    }

    /**
     * Multiplies by densityDpi / 160, treating the input as dp: 10 at 480 dpi gives 10 * 3.0 = 30.
     * The cast truncates, so 3 at 213 dpi gives (int) 3.99375 = 3.
     */
    public static int convertDpToPixel(int pixel, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return (int) (pixel * (metrics.densityDpi / 160.0F));
    }

    /**
     * The inverse scaling, so 30 at 480 dpi gives 10. Truncation can lose a unit on a round trip:
     * 3 at 213 dpi went to 3 pixels, and 3 pixels comes back as (int) 2.2535 = 2.
     */
    public static int convertPixelsToDp(int pixel, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return (int) (pixel / (metrics.densityDpi / 160.0F));
    }

    /**
     * A null context counts as offline instead of throwing. Otherwise the result is true only when
     * there is an active network that reports itself connected. Reading getActiveNetworkInfo
     * requires the ACCESS_NETWORK_STATE permission.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected());
        } else {
            return false;
        }
    }

    public static final String SUCCESS_KEY = "success";

    /**
     * Picks the borderless selectable background attribute on API 21 and above and the bordered
     * one below. It returns the resource id the current theme assigns, or 0 if the theme sets
     * none.
     */
    public static int getClickableBGBorderLessIfGreaterThen21(Context context) {
        TypedArray typedArray;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int attrs[] = new int[]{R.attr.selectableItemBackgroundBorderless};
            typedArray = context.obtainStyledAttributes(attrs);
        } else {
            int attrs[] = new int[]{R.attr.selectableItemBackground};
            typedArray = context.obtainStyledAttributes(attrs);
        }
        // The id is read before recycle because a TypedArray must not be used after it is
        // recycled.
        int backgroundResource = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        return backgroundResource;
    }

    /**
     * Same lookup as above, always for the bordered attribute; 0 means the theme defines none.
     */
    public static int getClickableBG(Context context) {
        int attrs[] = new int[]{R.attr.selectableItemBackground};
        TypedArray typedArray = context.obtainStyledAttributes(attrs);
        int backgroundResource = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        return backgroundResource;
    }

    /**
     * Splits on runs of whitespace. A title of five or fewer words comes back unchanged, original
     * spacing included. A longer one is rebuilt from the first five words with single spaces: "a
     * b c d e f" gives "a b c d e". Leading whitespace yields an empty first token that counts
     * toward the five. A null title throws NullPointerException.
     */
    public static String getFiveWordTitle(String title) {
        String words[] = title.split("\\s+");
        if (words.length <= 5) {
            return title;
        } else {
            return words[0] + " " +
                    words[1] + " " +
                    words[2] + " " +
                    words[3] + " " +
                    words[4];
        }
    }

    /**
     * Despite the name, it only records and logs. While the rater has not been clicked, a stored
     * first-load date of 0 is replaced by the current time once; later calls keep that date and
     * just log it with the download count.
     */
    public static void showAppRaterOnDownload(Context context) {
        PrefManager prefManager = new PrefManager(context);
        if (!prefManager.isAppRaterClicked()) {
            if (prefManager.getDateFirstLoadedApp() == 0) {
                prefManager.setDateFirstLoadedApp(System.currentTimeMillis());
            }
            Log.d("myRaterCount", "Date long : " + prefManager.getDateFirstLoadedApp());
            Log.d("myRaterCount", "count Download : " + prefManager.getAppRaterDownloadCount());
        }
    }

    /**
     * Two nested folders relative to the external storage root, joined with the platform
     * separator.
     */
    public static final String DIRECTORY_DOWNLOAD = "Gallery2018" + File.separator + "VideoStatusApp";
    /**
     * Creates the folder chain with mkdirs when it is absent. It returns null only when that
     * creation fails, which callers must check. A path that already exists, even as a plain file,
     * takes the else branch and is returned unchanged.
     */
    public static File createStorageDir() {
        File storageDir = new File(
                Environment.getExternalStorageDirectory()
                + File.separator
                + DIRECTORY_DOWNLOAD);
        if (!storageDir.exists() && !storageDir.isDirectory()) {
            if(storageDir.mkdirs()){
                Log.i("CreateDir", "App dir created");
            }else{
                storageDir = null;
                Log.w("CreateDir", "Unable to create app dir!");
            }
        }else{
            Log.i("CreateDir","App dir already exists");
        }

        return storageDir;
    }

    /**
     * Only builds the File object and does not create the file on disk. Underscores become spaces
     * first, so "my_clip.mp4" maps to "my clip.mp4" inside the storage folder. Returns null
     * whenever createStorageDir does.
     */
    public static File createFile(String title) {
        title = title.replaceAll("_", " ");
        File file = null;
        File storageDir = createStorageDir();
        if (storageDir != null) {
            file = new File(storageDir, title);
        }
        return file;
    }

    /**
     * Shared by the generic, first and second direct-send branches of shareVideo. Each branch
     * assigns a new intent before use, so nothing from an earlier share carries over.
     */
    private static Intent shareIntent;
    // type: 1 WhatsApp, 2 Instagram, 3 Facebook, 4 Hike, 5 Messenger
    public static boolean checkIfAppInstallForAction(Activity activity, int type) {
        if (type == 1 && !appInstalledOrNot(activity, "com.whatsapp")) {
            showToast(activity, "Install WhatsApp first");
            return false;
        } else if (type == 2 && !appInstalledOrNot(activity, "com.instagram.android")) {
            showToast(activity, "Install Instagram first");
            return false;
        } else if (type == 3 && !appInstalledOrNot(activity, "com.facebook.katana")) {
            showToast(activity, "Install Facebook first");
            return false;
        } else if (type == 5 && !appInstalledOrNot(activity, "com.facebook.orca")) {
            showToast(activity, "Install Facebook Messenger first");
            return false;
        } else if (type == 4 && !appInstalledOrNot(activity, "com.bsb.hike")) {
            showToast(activity, "Install Hike First");
            return false;
        }
        return true;
    }
    /**
     * Sent as EXTRA_SUBJECT and EXTRA_TEXT with the video by every send branch of shareVideo; only
     * the type 0 player view leaves them out.
     */
    public static final String subject = "Download Videos for WhatsApp status";
    public static final String text = "Earn Money Online  (1 Video - RS.5) :- India's Number #01 Pay App  which gives you the highest amount of money, just watching video And get Rupee (1 Video - Rs.5). Download the app now from below link...\nhttps://play.google.com/store/apps/details?id=com.Alrario.Watch.Video";

    // type: 0 open in a player, 6 generic chooser, otherwise the target app as in checkIfAppInstallForAction
    public static void shareVideo(Activity activity, int type, String filename) {
        Log.d("myReceiver", "shareFileCalled");
        // createFile gives null when the storage directory cannot be made, and then there is
        // nothing to share.
        File file = createFile(filename);
        if (file == null) {
            return;
        }
        // The scan adds the file to the media store. It runs asynchronously and its callback only
        // logs, so the share continues without waiting for it.
        MediaScannerConnection.scanFile(activity,
                new String[]{file.getAbsolutePath()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("ExternalStorage", "Scanned " + path + ":");
                        Log.i("ExternalStorage", "-> uri=" + uri);
                    }
                });
        // The authority must match a provider declared in the app manifest, and the file must lie
        // under a path that provider exposes, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, "com.Alrario.Watch.Video.provider", file);
        // Type 0 opens the file in a player, which gets the uri as its data with a read grant.
        // Only ActivityNotFoundException is caught here, so other launch failures propagate.
        if (type == 0) {
            Intent sharingIntent = new Intent(Intent.ACTION_VIEW);
            sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
            sharingIntent.setDataAndType(uri, "video/mp4");
            sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                activity.startActivity(sharingIntent);
            } catch (ActivityNotFoundException e) {
                showToast(activity, "Not any app found that handle Video");
            }
        } else if (type == 6) {
            // The generic chooser catches any Exception, not only a missing handler, and answers
            // every failure with the same toast.
            try {
                shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("video/mp4");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.putExtra(Intent.EXTRA_TEXT, text);
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                activity.startActivity(Intent.createChooser(shareIntent, "Choose one..."));
            } catch (Exception e) {
                showToast(activity, "Open The Video");
            }
        } else if (type == 1) {
            // Restricted to one package by setPackage and then still wrapped in a chooser with the
            // same title as the generic branch.
            try {
                shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setPackage("com.whatsapp");
                shareIntent.setType("video/mp4");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.putExtra(Intent.EXTRA_TEXT, text);
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                activity.startActivity(Intent.createChooser(shareIntent, "Choose one..."));
            } catch (android.content.ActivityNotFoundException e) {
                showToast(activity, "Install WhatsApp first");
            }
        } else if (type == 2) {
            try {
                shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setPackage("com.instagram.android");
                shareIntent.setType("video/mp4");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.putExtra(Intent.EXTRA_TEXT, text);
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                activity.startActivity(Intent.createChooser(shareIntent, "Choose one..."));
            } catch (android.content.ActivityNotFoundException e) {
                showToast(activity, "Install Instagram first");
            }
        } else if (type == 3) {
            // Types 3 to 5 go through helpers that look up the target's matching activities
            // instead of using setPackage. A type outside 0 to 6 matches no branch, so only the
            // scan happens.
            shareFacebook(activity, uri, subject, text);
        } else if (type == 4) {
            shareHike(activity, uri, subject, text);
        } else if (type == 5) {
            shareMessenger(activity, uri, subject, text);
        }
    }
    /**
     * Posts the toast to the UI thread, so it can be called from a background thread. The Runnable
     * captures activity and msg, which are effectively final.
     */
    static void showToast(Activity activity, String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    static void shareTwitter(Activity activity, Uri uri, String subject, String text) {
        List<Intent> mIntentList = new ArrayList<>();
        if (Utility.appInstalledOrNot(activity, "com.twitter.android")) {
            PackageManager pManager = activity.getPackageManager();
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("video/*");
            List<ResolveInfo> resInfo = pManager.queryIntentActivities(share, 0);
            for (int j = 0; j < resInfo.size(); j++) {
                ResolveInfo ri = resInfo.get(j);
                String packageName = ri.activityInfo.packageName;
                Log.i("Package Name", packageName);
                if (packageName.contains("com.twitter.android")) {
                    Intent intentTW = new Intent();
                    intentTW.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                    intentTW.setAction(Intent.ACTION_SEND);
                    intentTW.setType("video/*");
                    intentTW.putExtra(Intent.EXTRA_TEXT, text);
                    intentTW.putExtra(Intent.EXTRA_SUBJECT, subject);
                    intentTW.putExtra(Intent.EXTRA_STREAM, uri);
                    intentTW.setPackage(packageName);
                    mIntentList.add(intentTW);
                }
            }
            if (mIntentList.isEmpty()) {
                System.out.println("Do not Have Intent");
            } else {
                System.out.println("Have Intent");
                // The first intent becomes the chooser's main target. Removing it before toArray
                // keeps it from appearing a second time among the EXTRA_INITIAL_INTENTS entries.
                Intent chooserIntent = Intent.createChooser(mIntentList.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, mIntentList.toArray(new Parcelable[]{}));
                activity.startActivity(chooserIntent);
            }

        } else {
            Utility.showToast(activity, "Install Twitter First");
        }
    }

    private static void shareFacebook(Activity activity, Uri uri, String subject, String text) {
        List<Intent> mIntentList = new ArrayList<>();
        if (Utility.appInstalledOrNot(activity, "com.facebook.katana")) {
            PackageManager pManager = activity.getPackageManager();
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("video/mp4");
            List<ResolveInfo> resInfo = pManager.queryIntentActivities(share, 0);
            for (int j = 0; j < resInfo.size(); j++) {
                ResolveInfo ri = resInfo.get(j);
                String packageName = ri.activityInfo.packageName;
                Log.i("Package Name", packageName);
                if (packageName.contains("com.facebook.katana")) {
                    Intent intentFacebook = new Intent();
                    intentFacebook.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                    intentFacebook.setAction(Intent.ACTION_SEND);
                    intentFacebook.setType("video/*");
                    intentFacebook.putExtra(Intent.EXTRA_TEXT, text);
                    intentFacebook.putExtra(Intent.EXTRA_SUBJECT, subject);
                    intentFacebook.putExtra(Intent.EXTRA_STREAM, uri);
                    intentFacebook.setPackage(packageName);
                    mIntentList.add(intentFacebook);
                }
            }
            if (mIntentList.isEmpty()) {
                System.out.println("Do not Have Intent");
            } else {
                System.out.println("Have Intent");
                Intent chooserIntent = Intent.createChooser(mIntentList.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, mIntentList.toArray(new Parcelable[]{}));
                activity.startActivity(chooserIntent);
            }

        } else {
            Utility.showToast(activity, "Install Facebook First");
        }
    }

    /**
     * Same flow as shareFacebook with a different package id and install toast; a contains match
     * also accepts any package whose name includes that id.
     */
    private static void shareMessenger(Activity activity, Uri uri, String subject, String text) {
        List<Intent> mIntentList = new ArrayList<>();
        if (Utility.appInstalledOrNot(activity, "com.facebook.orca")) {
            PackageManager pManager = activity.getPackageManager();
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("video/mp4");
            List<ResolveInfo> resInfo = pManager.queryIntentActivities(share, 0);
            for (int j = 0; j < resInfo.size(); j++) {
                ResolveInfo ri = resInfo.get(j);
                String packageName = ri.activityInfo.packageName;
                Log.i("Package Name", packageName);
                if (packageName.contains("com.facebook.orca")) {
                    Intent intentMessenger = new Intent();
                    intentMessenger.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                    intentMessenger.setAction(Intent.ACTION_SEND);
                    intentMessenger.setType("video/*");
                    intentMessenger.putExtra(Intent.EXTRA_TEXT, text);
                    intentMessenger.putExtra(Intent.EXTRA_SUBJECT, subject);
                    intentMessenger.putExtra(Intent.EXTRA_STREAM, uri);
                    intentMessenger.setPackage(packageName);
                    mIntentList.add(intentMessenger);
                }
            }
            if (mIntentList.isEmpty()) {
                System.out.println("Do not Have Intent");
            } else {
                System.out.println("Have Intent");
                Intent chooserIntent = Intent.createChooser(mIntentList.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, mIntentList.toArray(new Parcelable[]{}));
                activity.startActivity(chooserIntent);
            }

        } else {
            Utility.showToast(activity, "Install Facebook Messenger First");
        }
    }

    /**
     * Same flow again for its own package id; when several activities match, all of them are
     * offered in one chooser.
     */
    private static void shareHike(Activity activity, Uri uri, String subject, String text) {
        List<Intent> mIntentList = new ArrayList<>();
        if (Utility.appInstalledOrNot(activity, "com.bsb.hike")) {
            PackageManager pManager = activity.getPackageManager();
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("video/mp4");
            List<ResolveInfo> resInfo = pManager.queryIntentActivities(share, 0);
            for (int j = 0; j < resInfo.size(); j++) {
                ResolveInfo ri = resInfo.get(j);
                String packageName = ri.activityInfo.packageName;
                Log.i("Package Name", packageName);
                if (packageName.contains("com.bsb.hike")) {
                    Intent intentHike = new Intent();
                    intentHike.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                    intentHike.setAction(Intent.ACTION_SEND);
                    intentHike.setType("video/*");
                    intentHike.putExtra(Intent.EXTRA_TEXT, text);
                    intentHike.putExtra(Intent.EXTRA_SUBJECT, subject);
                    intentHike.putExtra(Intent.EXTRA_STREAM, uri);
                    intentHike.setPackage(packageName);
                    mIntentList.add(intentHike);
                }
            }
            if (mIntentList.isEmpty()) {
                System.out.println("Do not Have Intent");
            } else {
                System.out.println("Have Intent");
                Intent chooserIntent = Intent.createChooser(mIntentList.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, mIntentList.toArray(new Parcelable[]{}));
                activity.startActivity(chooserIntent);
            }

        } else {
            Utility.showToast(activity, "Install Hike First");
        }
    }


    /**
     * A package counts as installed if its PackageInfo can be loaded, and a missing package logs a
     * stack trace before returning false.
     */
    public static boolean appInstalledOrNot(Context activity, String packageName) {
        PackageManager pm = activity.getPackageManager();
        boolean app_installed;
        try {
            // Flag 0 asks for the basic package record only, since presence is all this check
            // needs.
            pm.getPackageInfo(packageName, 0);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            app_installed = false;
        }
        return app_installed;
    }
}
