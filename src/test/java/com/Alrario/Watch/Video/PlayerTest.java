/*
 * Robolectric tests of VideoPlayerActivity and NotificationClickReceiver. play() registers
 * 5-second media for the fixed URL and an accelerometer, starts the player with "Video" and
 * "Title" extras and drains the looper. Tests then advance the clock to check the reward timer,
 * replay, leaving and the error path. The download tests tap the download button, set the shadow
 * DownloadManager request's status while holding the lock its query waits on, wait for the
 * activity's polling thread to end, and then send ACTION_DOWNLOAD_COMPLETE to drive the share or
 * failure path.
 */
package com.Alrario.Watch.Video;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.Alrario.Watch.Video.VideoFullScreen.Act.VideoPlayerActivity;
import com.devbrackets.android.exomedia.ui.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Jobs 16 and 18: the player's reward, replay and error, and the notification click that opens it. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * Only this URL has media info registered, so any other URL fails to prepare.
     */
    private static final String URL = "http://www.videos.example/app/Local/Comedy/1.mp4";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Sensor manager whose listener list shows whether the player has let go of its orientation
     * sensor.
     */
    private final SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
    /**
     * Shadow of the download service, used to read queued requests, their URIs and their
     * destinations.
     */
    private final ShadowDownloadManager downloads = Shadow.extract(app.getSystemService(Context.DOWNLOAD_SERVICE));
    /**
     * Kept so a test can later pause, stop and destroy the same activity.
     */
    private ActivityController<VideoPlayerActivity> controller;

    @Before
    public void newStorage() {
        Screens.newStorage();
    }

    private VideoPlayerActivity play(String url) {
        // MediaInfo(5000, 0) gives a 5000 ms duration and no preparation delay, so playback ends
        // before the 6 seconds the first test waits.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(5000, 0));
        // Adds an accelerometer so the player has a sensor to register a listener on.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        Intent intent = new Intent(app, VideoPlayerActivity.class).putExtra("Video", url).putExtra("Title", "Comedy");
        controller = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Taps download, and before the polling thread's first query gives the request its status
     * (-1: removed, as from its notification); returns the request's id once polling has ended.
     * The shadow's cursor reads every size as 0, so a poll that finds a row ends dividing by it.
     */
    private long downloadEnding(VideoPlayerActivity activity, int status) throws InterruptedException {
        long id;
        Thread poller = null;
        // While this lock is held the poller cannot query, so the status set below is in place
        // before its first read.
        synchronized (ShadowDownloadManager.class) { // the shadow's query waits for this lock
            int sdk = Build.VERSION.SDK_INT;
            // SDK_INT is forced to 28 only for the click and restored in finally, so the click
            // runs as on API 28 and later code sees the real level.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
            try {
                activity.findViewById(R.id.imgDownloadVideoDetails1).performClick();
            } finally {
                ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
            }
            // Reads the shadow's counter as the id of the request just queued.
            id = ReflectionHelpers.getStaticField(ShadowDownloadManager.class, "queueCounter");
            if (status < 0) {
                ((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).remove(id);
            } else {
                ((ShadowDownloadManager.ShadowRequest) Shadow.extract(downloads.getRequest(id))).setStatus(status);
            }
            // Checks every thread up to 500 times, 10 ms apart (about 5 s in all), for one whose
            // stack runs in an inner class of VideoPlayerActivity; that thread is taken as the
            // poller. If none is found, poller stays null and the join below throws.
            for (int i = 0; i < 500 && poller == null; i++, Thread.sleep(10)) {
                for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
                    for (StackTraceElement frame : thread.getValue()) {
                        if (frame.getClassName().startsWith(VideoPlayerActivity.class.getName() + "$")) {
                            poller = thread.getKey();
                        }
                    }
                }
            }
        }
        // Once the lock is released the poller reads the status and must end within 5 s; a thread
        // still running fails the test.
        poller.join(5000);
        assertFalse(poller.isAlive());
        // Runs the UI work the poller posted when it ended.
        shadowOf(Looper.getMainLooper()).idle();
        return id;
    }

    private void complete(long id) {
        // Broadcasts completion for an id as the system would, then drains the looper so the
        // receiver runs.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int coins() {
        // Coin count the player stores through Preferenc.
        return new Preferenc(app).getInt("reward_coins", 0);
    }

    @Test
    public void playingAdds25CoinsOnce15SecondsAfterPreparedAndThumbnailReplays() {
        VideoPlayerActivity activity = play(URL);
        VideoView video = activity.findViewById(R.id.video_view);
        View thumb = activity.findViewById(R.id.imageViewThumbDetails);
        assertTrue(video.isPlaying());
        // After 6 s the 5 s media has ended, so playback has stopped and the thumbnail is showing
        // for a replay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(video.isPlaying());
        assertEquals(View.VISIBLE, thumb.getVisibility());
        thumb.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(video.isPlaying());
        assertEquals(View.GONE, thumb.getVisibility());
        // The replay does not restart the timer. About 14 s after the first prepare there are
        // still 0 coins; 2 s later, past the 15 s mark, there are 25.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(0, coins());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(25, coins());
        assertEquals("You get 25 coins.", ShadowToast.getTextOfLatestToast());
        // Another 30 s adds nothing, so the reward is given only once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(25, coins());
    }

    @Test
    public void leavingBefore15SecondsAddsNoCoinsAndFreesTheOrientationSensor() {
        VideoPlayerActivity activity = play(URL);
        // Back at 10 s finishes the activity, and coins are still 0 twenty seconds later, past the
        // 15 s mark, so leaving cancels the pending reward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        activity.findViewById(R.id.imgBack).performClick();
        assertTrue(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(0, coins());
        // The sensor listener is still registered after finishing and is gone only once pause,
        // stop and destroy have run.
        assertFalse(shadowOf(sensors).getListeners().isEmpty());
        controller.pause().stop().destroy();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    @Test
    public void unplayableVideoSaysFailedAndLeaves() {
        // This URL has no media info, so preparing fails: a toast appears, the activity finishes,
        // and no coins follow.
        VideoPlayerActivity activity = play("http://www.videos.example/missing.mp4");
        assertEquals("Failed to play video", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(0, coins());
    }

    @Test
    public void downloadSavesIntoWatchVideoStatusAndSharesWhenComplete() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VideoPlayerActivity activity = play(URL);
        long id = downloadEnding(activity, DownloadManager.STATUS_SUCCESSFUL);
        // A progress dialog stays up while the download runs.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest shadowRequest = Shadow.extract(downloads.getRequest(id));
        assertEquals(Uri.parse(URL), shadowRequest.getUri());
        String saved = shadowRequest.getDestination().getPath();
        // The destination is the title followed by 8 digits, an underscore, 6 digits and .mp4,
        // inside Watch Video Status.
        assertTrue(saved, saved.matches(".*/Watch Video Status/Comedy\\d{8}_\\d{6}\\.mp4"));

        complete(id);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The expected file is rebuilt from the external storage root and the saved name, so the
        // share URI must point into that same folder.
        File file = new File(Environment.getExternalStorageDirectory() + "/Watch Video Status/" + saved.substring(saved.lastIndexOf('/') + 1));
        assertEquals(FileProvider.getUriForFile(app, "com.Alrario.Watch.Video.provider", file), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Comedy Download Complete", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedDownloadSharesNothingRemovedOneStopsPollingAndAnotherIsNotAnswered() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VideoPlayerActivity activity = play(URL);
        long id = downloadEnding(activity, DownloadManager.STATUS_FAILED);
        // Completion for another id, id + 1, is ignored, so the dialog stays up.
        complete(id + 1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Clearing the started activities means the null below proves that a failed download
        // shares nothing.
        shadowOf(activity).clearNextStartedActivities();
        complete(id);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Comedy Download Failed", ShadowToast.getTextOfLatestToast());

        // Collects uncaught exceptions from every thread while a removed request is polled; an
        // empty list proves polling ended without a crash. The old handler is restored in finally.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            downloadEnding(activity, -1);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        assertEquals(List.of(), crashes);
    }

    @Test
    public void notificationClickOpensPlayerAndCancelsNotification() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posts notification 7 so the test can check that the click cancels it.
        nm.notify(7, new Notification());
        ModelVideo model = new ModelVideo.Builder().withTitle("Comedy clip").withVideoPath(URL).build();
        // The broadcast carries the notification id and a model; the receiver must start the
        // player with the model's path and title, then cancel notification 7.
        app.sendBroadcast(new Intent(app, NotificationClickReceiver.class)
                .putExtra("file_name", "Comedy_clip.mp4").putExtra("id", 7).putExtra(NotificationClickReceiver.EXTRA_MODEL, model));
        shadowOf(Looper.getMainLooper()).idle();
        Intent player = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(URL, player.getStringExtra("Video"));
        assertEquals("Comedy clip", player.getStringExtra("Title"));
        assertNull(shadowOf(nm).getNotification(7));
    }
}
