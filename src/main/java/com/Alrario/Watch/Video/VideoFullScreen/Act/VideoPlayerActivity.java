/*
 * Plays one video from a URL passed in the launching intent in full screen, and credits 25 reward
 * coins to stored preferences after a 15-second countdown that starts once the first load is
 * prepared. A download button hands the same URL to the system DownloadManager for a public "Watch
 * Video Status" folder, while a background thread polls its progress into a progress HUD. The
 * downloadReceiver registered in onCreate then dismisses the HUD and, when the download succeeded,
 * opens a share chooser for the saved file. Storage permission results come back through
 * onRequestPermissionsResult, downloadFile and checkPermission. The thumbnail, play icon and video
 * view switch between a thumbnail state and a playing state on load, completion, error and
 * thumbnail taps, while an orientation listener and onBackPressed coordinate rotation.
 */
package com.Alrario.Watch.Video.VideoFullScreen.Act;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.Alrario.Watch.Video.Activity.BaseActivity;
import com.Alrario.Watch.Video.Add_Utils.CommonUtilities;
import com.Alrario.Watch.Video.PrefManager;
import com.Alrario.Watch.Video.Preferenc;
import com.Alrario.Watch.Video.R;
import com.Alrario.Watch.Video.Utility;
import com.Alrario.Watch.Video.VideoFullScreen.CircleProgressBar;
import com.devbrackets.android.exomedia.core.video.scale.ScaleType;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.github.clans.fab.FloatingActionButton;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.sdsmdg.tastytoast.TastyToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class VideoPlayerActivity extends BaseActivity {
    static final String TAG = "VideoPlayerActivity";
    VideoView video_view;
    DownloadManager downloadManager;
    ImageView imgBack, imgPlayIco, imageViewThumbDetails, imgDownloadVideoDetails1;
    FloatingActionButton mFloatingActionButtonCoin;
    CircleProgressBar mPointProgreesbar;
    CountDownTimer mCountDownTimer;
    /**
     * Counts countdown ticks for the reward bar, which shows iPro * 100 / 15 in integer math, so
     * after 7 ticks it reads 700 / 15 = 46.
     */
    int iPro = 0;
    /**
     * Last orientation bucket the listener acted on. It starts at 0, the value of
     * SCREEN_ORIENTATION_LANDSCAPE, so the first portrait reading already counts as a change.
     */
    int savedOrientation;
    String link, sVideoTitle;
    File file;
    Preferenc preferenc;
    /**
     * Becomes true once DownloadData has enqueued a request, and gates the share chooser in
     * downloadReceiver.
     */
    boolean downloadEnqueued = false;
    /**
     * The DownloadManager id of the request enqueued here; downloadReceiver answers only its
     * completion.
     */
    long downloadId;
    PrefManager prefManager;
    Uri uri;
    /**
     * Computed once when the activity is built, so every download from this instance shares the
     * same suffix, and downloadReceiver can rebuild the exact destination name from it.
     */
    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
    /**
     * Shown by DownloadData, relabelled by the polling thread and dismissed only in
     * downloadReceiver.
     */
    private KProgressHUD kProgressHUD;
    /** Enabled in onCreate when the device can sense its orientation, disabled in onDestroy. */
    OrientationEventListener orientationEventListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Set before super.onCreate and setContentView so the first layout pass is already full
        // screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        // The launching intent must carry "Video" and "Title" extras. A missing extras bundle
        // fails at the first getString.
        Bundle bundle = getIntent().getExtras();
        kProgressHUD = KProgressHUD.create(this);
        kProgressHUD.setMaxProgress(100);
        kProgressHUD.setCornerRadius(14);
        kProgressHUD.setAutoDismiss(false);
        kProgressHUD.setAnimationSpeed(2);
        kProgressHUD.setCancellable(true);
        kProgressHUD.setDimAmount(0.5f);
        // The raw link string feeds playback, while its parsed uri is what the download button
        // passes to DownloadData.
        link = bundle.getString("Video");
        uri = Uri.parse(link);
        sVideoTitle = bundle.getString("Title");
        preferenc = new Preferenc(this);
        mPointProgreesbar = findViewById(R.id.mPointProgreesbar);

        imgDownloadVideoDetails1 = findViewById(R.id.imgDownloadVideoDetails1);
        mFloatingActionButtonCoin = findViewById(R.id.mFloatingActionButtonCoin);

        imgDownloadVideoDetails1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When permission is already granted the download starts at once. The request
                // below runs in either case, and its outcome reaches onRequestPermissionsResult
                // with code 102.
                if (ContextCompat.checkSelfPermission(VideoPlayerActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED) {
                    DownloadData(uri);
                }
                requestPermission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        "Storage write permission is needed to save the Video.",
                        102);
            }
        });

        prefManager = new PrefManager(this);
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        imageViewThumbDetails = findViewById(R.id.imageViewThumbDetails);
        video_view = findViewById(R.id.video_view);
        imgPlayIco = findViewById(R.id.imgPlayIco);
        // Puts the views into the thumbnail state first; LoadVideo at the end of onCreate switches
        // them to the playing state.
        initData();
        video_view.setOnErrorListener(new VideoErrorListener());
        video_view.setOnCompletionListener(new VideoCompletionListener());

        // Re-enables sensor-driven rotation whenever the device crosses between portrait and landscape
        orientationEventListener = new OrientationEventListener(getApplicationContext()) {

            // Example: a reading of 90 is not portrait, so with savedOrientation at PORTRAIT it
            // records LANDSCAPE and hands rotation back to the user setting, undoing a portrait
            // lock set by onBackPressed.
            @Override
            public void onOrientationChanged(int orientation) {
                boolean isCurrentOrientationPortrait = isPortrait(orientation);

                if (!isCurrentOrientationPortrait
                        && savedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {

                    savedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);


                } else if (isCurrentOrientationPortrait
                        && savedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {

                    savedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);


                }
            }
        };
        // On devices without a usable sensor the listener stays disabled, and the requested
        // orientation is left as set elsewhere.
        if (orientationEventListener.canDetectOrientation()) {
            orientationEventListener.enable();
        }
        imageViewThumbDetails.setOnClickListener(new ThumbClickListener());

        // Registered here so the completion broadcast of the enqueued download reaches this
        // activity while it is alive.
        registerReceiver(downloadReceiver,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // Starts playback straight away, which also arms the reward countdown once the player is
        // prepared.
        LoadVideo();
    }

    /**
     * Forwards the single permission and request code to ActivityCompat; the answer arrives in
     * onRequestPermissionsResult.
     */
    protected void requestPermission(String permissionType, String dialogContent, int requestCode) {
        ActivityCompat.requestPermissions(VideoPlayerActivity.this,
                new String[]{permissionType}, requestCode);
    }

    /*Download Video*/
    private long DownloadData(Uri uri) {
        // The HUD appears before the request is enqueued; from then on the polling thread's
        // percentage label is what changes.
        kProgressHUD.show();
        kProgressHUD.setProgress(90);

        String path = String.valueOf(Environment.getExternalStorageDirectory());
        File direct = new File(path + "/" + "Watch Video Status");
        // Creates the folder under the external storage root so the public-directory destination
        // below has a parent.
        if (!direct.exists()) {
            direct.mkdirs();
        }
        File file = new File(direct, timeStamp + ".mp4");
        // Create request for android download manager
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // The download may use Wi-Fi or mobile data but not roaming. It is saved as title +
        // timeStamp + ".mp4", the same path downloadReceiver rebuilds for sharing.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false).setTitle(sVideoTitle)
                .setDescription(sVideoTitle)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                .setDestinationInExternalPublicDir("/Watch Video Status", sVideoTitle + timeStamp + ".mp4")
                .allowScanningByMediaScanner();

        //Show download progeess in notification bar
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        //Scan file for media
        request.allowScanningByMediaScanner();
        // Enqueue download and save the referenceId
        final long enqueue = downloadManager.enqueue(request);

        // Polls the download manager and shows the progress until the download succeeds or fails
        new Thread(new Runnable() {

            @Override
            public void run() {
                boolean downloading = true;

                while (downloading) {

                    DownloadManager.Query q = new DownloadManager.Query();
                    q.setFilterById(enqueue);

                    Cursor cursor = downloadManager.query(q);
                    // The query filters by one id, so the cursor holds at most that download's
                    // row; a download removed from its notification leaves none, and polling stops.
                    if (!cursor.moveToFirst()) {
                        cursor.close();
                        break;
                    }
                    int bytes_downloaded = cursor.getInt(cursor
                            .getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    int bytes_total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

                    // The loop ends once the status reads STATUS_SUCCESSFUL or STATUS_FAILED; that
                    // pass still posts its label before exiting.
                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                        downloading = false;

                    }

                    // Multiplying by a long 100 first keeps large byte counts from overflowing
                    // int. Example: 3,000,000 of 12,000,000 bytes gives 300,000,000 / 12,000,000 =
                    // 25.
                    final int dl_progress = (int) ((bytes_downloaded * 100l) / bytes_total);
                    // The HUD is a view, so the label is changed on the UI thread rather than the
                    // worker thread.
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            kProgressHUD.setLabel("DOWNLOADING: " + dl_progress + "%");
                        }
                    });
                    // Each pass opens a fresh query, so its cursor is closed before the next one.
                    cursor.close();
                }

            }
        }).start();
        // Tells the receiver to share the file, and pauses playback while the download runs.
        downloadEnqueued = true;
        downloadId = enqueue;
        if (video_view.isPlaying()) {
            video_view.pause();
        }

        this.file = file;
        // Returns the DownloadManager id of the enqueued request.
        return enqueue;

    }

    /**
     * Resets the player, switches to the playing state and loads link. Unlike a thumbnail replay,
     * its prepared callback also starts the reward countdown through SetPoint.
     */
    private void LoadVideo() {
        if (video_view.isPlaying()) {
            video_view.pause();
        }
        video_view.reset();
        imageViewThumbDetails.setVisibility(View.GONE);
        imgPlayIco.setVisibility(View.GONE);
        video_view.setVisibility(View.VISIBLE);
        video_view.setVideoPath(link);
        // Sizing follows the video's aspect ratio, and FIT_CENTER scales it to fit inside the view
        // without cropping.
        video_view.setMeasureBasedOnAspectRatioEnabled(true);
        video_view.setScaleType(ScaleType.FIT_CENTER);
        video_view.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared() {
                video_view.start();
                SetPoint();
            }

        });
    }

    /**
     * Runs a 15-second countdown ticking once per second, driving the circular bar from 0 toward
     * 100. On finish it marks the coin button and adds 25 coins.
     */
    private void SetPoint() {
        mPointProgreesbar.setProgress(0);
        mCountDownTimer = new CountDownTimer(15000, 1000) {
            public void onTick(long millisUntilFinished) {
                Log.v("Log_tag", "Tick of Progress" + iPro + millisUntilFinished);
                iPro++;
                mPointProgreesbar.setProgress(iPro * 100 / 15);
            }

            public void onFinish() {
                iPro++;
                mPointProgreesbar.setProgress(100);
                Log.e(TAG, "CoinAdded: ");
                mFloatingActionButtonCoin.setImageResource(R.mipmap.iconcoin_true);
                Toast.makeText(VideoPlayerActivity.this, "You get 25 coins.", Toast.LENGTH_SHORT).show();
                // Read-modify-write on "reward_coins", defaulting to 0 when absent, so a stored 50
                // becomes 75.
                preferenc.putInt("reward_coins", preferenc.getInt("reward_coins", 0) + 25);

            }
        };
        mCountDownTimer.start();
    }

    /**
     * Returns to the thumbnail state when playback ends, so a tap on the thumbnail can replay
     * through ThumbClickListener.
     */
    class VideoCompletionListener implements OnCompletionListener {
        @Override
        public void onCompletion() {
            imageViewThumbDetails.setVisibility(View.VISIBLE);
            imgPlayIco.setVisibility(View.VISIBLE);
            video_view.setVisibility(View.INVISIBLE);
        }
    }

    class VideoErrorListener implements OnErrorListener {

        @Override
        public boolean onError(Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(),
                    "Failed to play video", Toast.LENGTH_SHORT).show();
            // onBackPressed cancels the countdown, but in landscape it only asks for portrait and
            // the activity stays, which is why the views are then put back into the thumbnail
            // state.
            onBackPressed();

            imageViewThumbDetails.setVisibility(View.VISIBLE);
            imgPlayIco.setVisibility(View.VISIBLE);
            video_view.setVisibility(View.INVISIBLE);

            return false;
        }

    }

    /**
     * Replays the same link from scratch with the same setup as LoadVideo. Its
     * ReplayPreparedListener only starts playback, so replays never start the reward countdown
     * again.
     */
    class ThumbClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (video_view.isPlaying()) {
                video_view.pause();
            }
            video_view.reset();
            imageViewThumbDetails.setVisibility(View.GONE);
            imgPlayIco.setVisibility(View.GONE);
            video_view.setVisibility(View.VISIBLE);
            video_view.setVideoPath(link);
            video_view.setMeasureBasedOnAspectRatioEnabled(true);
            video_view.setScaleType(ScaleType.FIT_CENTER);
            video_view.setOnPreparedListener(new ReplayPreparedListener());
        }

        class ReplayPreparedListener implements OnPreparedListener {

            @Override
            public void onPrepared() {
                video_view.start();
            }

        }
    }

    /**
     * Thumbnail state: player hidden, thumbnail and play icon shown.
     */
    private void initData() {
        video_view.setVisibility(View.INVISIBLE);
        imageViewThumbDetails.setVisibility(View.VISIBLE);
        imgPlayIco.setVisibility(View.VISIBLE);
        setHeaderImage();

    }

    private void setHeaderImage() {

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

    }

    BroadcastReceiver downloadReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // downloadEnqueued is true only after DownloadData ran here; another download of the
            // app completing is not answered.
            if (!downloadEnqueued || id != downloadId) {
                return;
            }
            Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(id));
            boolean success = cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    == DownloadManager.STATUS_SUCCESSFUL;
            cursor.close();

            // Only a successful download is shared. The path joins the external storage root, the
            // folder, and title + timeStamp + ".mp4", matching the download destination, and goes
            // out as a content uri that the receiving app may read. FLAG_ACTIVITY_NEW_TASK lets the
            // chooser start from the receiver callback.
            if (success) {
                Uri uri = FileProvider.getUriForFile(VideoPlayerActivity.this, "com.Alrario.Watch.Video.provider",
                        new File(Environment.getExternalStorageDirectory().getPath() + "/" + "Watch Video Status" + "/" + sVideoTitle + timeStamp + ".mp4"));
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("video/*");
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Watch Video Status" + "\n" + CommonUtilities.PACKAGENAME);
                sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(sendIntent, "Share Sound File"));

            }

            // Runs on this download's completion broadcast, whether it succeeded or failed.
            kProgressHUD.dismiss();
            if (success) {
                TastyToast.makeText(VideoPlayerActivity.this, sVideoTitle + " Download Complete", TastyToast.LENGTH_SHORT, TastyToast.SUCCESS).show();
            } else {
                TastyToast.makeText(VideoPlayerActivity.this, sVideoTitle + " Download Failed", TastyToast.LENGTH_SHORT, TastyToast.ERROR).show();
            }

        }
    };

    /**
     * Hands off to Utility.checkIfAppInstallForAction only when checkPermission reports the
     * permission as granted.
     */
    private void downloadFile(int storageRequestCodeId) {
        if (checkPermission(VideoPlayerActivity.this, storageRequestCodeId)) {
            Utility.checkIfAppInstallForAction(this, storageRequestCodeId);
        }
    }

    /**
     * Returns true below Android M, where storage permission is granted at install, or when it is
     * already held. Otherwise it shows a rationale dialog, a settings dialog or a direct request,
     * then returns false, so the caller waits for onRequestPermissionsResult.
     */
    private boolean checkPermission(final Activity activity, int storageRequestCodeId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
                    alertBuilder.setTitle("Need Storage Permission");
                    alertBuilder.setMessage("This app needs storage permission.");
                    alertBuilder.setPositiveButton("Grant",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    ActivityCompat.requestPermissions(activity,
                                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, storageRequestCodeId);

                                }
                            });
                    alertBuilder.setNegativeButton("Cancel",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert = alertBuilder.create();
                    alert.show();
                } else {
                    // No rationale after an earlier request means the system will not show its
                    // dialog again, so the user is sent to the app's settings page instead.
                    if (prefManager.getPermissionStatus(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);

                        alertBuilder.setTitle("Need Storage Permission");
                        alertBuilder.setMessage("This app needs storage permission.");
                        alertBuilder.setPositiveButton("Grant",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();

                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);
                                        startActivity(intent);
                                    }
                                });
                        alertBuilder.setNegativeButton("Cancel",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.cancel();
                                    }
                                });
                        AlertDialog alert = alertBuilder.create();
                        alert.show();
                    } else {
                        ActivityCompat.requestPermissions(activity,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, storageRequestCodeId);
                    }

                }
                // Recorded on every denied path, so the next denial without a rationale leads to
                // the settings dialog.
                prefManager.setPermissionStatus(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the live permission state rather than grantResults. On a grant it re-enters
        // downloadFile with the same request code, 102 from the download button.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            downloadFile(requestCode);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Cancelling first means leaving before the 15 seconds run out grants no coins.
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();

        // In landscape the first press only rotates to portrait; a press while in portrait
        // finishes the activity.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is paused when the activity leaves the foreground; onResume does not restart
        // it.
        if (video_view.isPlaying()) {
            video_view.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player, the orientation sensor and the download receiver after the activity is
        // torn down.
        video_view.release();
        orientationEventListener.disable();
        unregisterReceiver(downloadReceiver);
    }

    private boolean isPortrait(int orientation) {
        // A reading within 45 degrees of upright counts as portrait, such as 30 or 340. 90, 180
        // and 270 do not. The listener's -1 for a flat device is below 45, so it counts as
        // portrait.
        return orientation < 45 || orientation > 315;
    }
}
