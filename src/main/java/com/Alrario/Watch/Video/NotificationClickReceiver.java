/*
 * Handles notification taps. It closes system dialogs such as the notification shade and reads a
 * file name, a notification id and a serialized ModelVideo from the intent. When
 * Utility.createFile returns non-null for that name, it starts VideoPlayerActivity with the
 * model's path and title, then cancels the notification by that id.
 */
package com.Alrario.Watch.Video;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.Alrario.Watch.Video.VideoFullScreen.Act.VideoPlayerActivity;

public class NotificationClickReceiver extends BroadcastReceiver {

    public static final String EXTRA_MODEL = "video_model";

    ModelVideo model;

    @Override
    public void onReceive(Context context, Intent intent) {
        context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        String extra = intent.getStringExtra("file_name");
        // Defaults to 0 when the intent carries no id, and the later cancel then targets
        // notification 0.
        int id = intent.getIntExtra("id", 0);
        model = (ModelVideo) intent.getSerializableExtra(EXTRA_MODEL);
        System.out.println("onReceive.............................." + id);
        System.out.println("onReceive.............................." + model);

        if (Utility.createFile(extra) != null) {
            Intent intent1 = new Intent(context, VideoPlayerActivity.class);
            intent1.putExtra("Video", model.getVideoPath());
            intent1.putExtra("Title", model.getTitle());
            // Needed because a receiver's context has no activity task to start into.
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent1);
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.cancel(id);
        }
    }
}
