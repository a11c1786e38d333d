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
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.Alrario.Watch.Video.DecompiledClass.NotificationClickReceiver;
import com.Alrario.Watch.Video.VideoFullScreen.Act.VideoPlayerActivity;
import com.devbrackets.android.exomedia.ui.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** Jobs 16 and 18: the player's reward, replay and error, and the notification click that opens it. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private static final String URL = "http://www.videos.example/app/Local/Comedy/1.mp4";
    private final Application app = RuntimeEnvironment.getApplication();

    private VideoPlayerActivity play(String url) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(5000, 0));
        Intent intent = new Intent(app, VideoPlayerActivity.class).putExtra("Video", url).putExtra("Title", "Comedy");
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private int coins() {
        return new Preferenc(app).getInt("reward_coins", 0);
    }

    @Test
    public void playingAdds25CoinsOnce15SecondsAfterPreparedAndThumbnailReplays() {
        VideoPlayerActivity activity = play(URL);
        VideoView video = activity.findViewById(R.id.video_view);
        View thumb = activity.findViewById(R.id.imageViewThumbDetails);
        assertTrue(video.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(video.isPlaying());
        assertEquals(View.VISIBLE, thumb.getVisibility());
        thumb.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(video.isPlaying());
        assertEquals(View.GONE, thumb.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(0, coins());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(25, coins());
        assertEquals("You get 25 coins.", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(25, coins());
    }

    @Test
    public void leavingBefore15SecondsAddsNoCoins() {
        VideoPlayerActivity activity = play(URL);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        activity.findViewById(R.id.imgBack).performClick();
        assertTrue(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(0, coins());
    }

    @Test
    public void unplayableVideoSaysFailedAndLeaves() {
        VideoPlayerActivity activity = play("http://www.videos.example/missing.mp4");
        assertEquals("Failed to play video", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(0, coins());
    }

    @Test
    public void downloadSavesIntoWatchVideoStatusAndSharesWhenComplete() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VideoPlayerActivity activity = play(URL);
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            activity.findViewById(R.id.imgDownloadVideoDetails1).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadowDm = Shadow.extract(dm);
        assertEquals(1, shadowDm.getRequestCount());
        long id = ReflectionHelpers.getStaticField(ShadowDownloadManager.class, "queueCounter");
        DownloadManager.Request request = shadowDm.getRequest(id);
        ShadowDownloadManager.ShadowRequest shadowRequest = Shadow.extract(request);
        assertEquals(Uri.parse(URL), shadowRequest.getUri());
        String saved = shadowRequest.getDestination().getPath();
        assertTrue(saved, saved.matches(".*/Watch Video Status/Comedy\\d{8}_\\d{6}\\.mp4"));

        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String shared = send.getParcelableExtra(Intent.EXTRA_STREAM).toString();
        assertEquals(Environment.getExternalStorageDirectory() + "/Watch Video Status/" + saved.substring(saved.lastIndexOf('/') + 1), shared);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Comedy Download Complete", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notificationClickOpensPlayerAndCancelsNotification() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(7, new Notification());
        ModelVideo model = new ModelVideo.Builder().withTitle("Comedy clip").withVideoPath(URL).build();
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
