package com.Alrario.Watch.Video.VideoFullScreen.Act;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.MediaController;
import android.widget.VideoView;

import com.Alrario.Watch.Video.Add_Utils.CommonUtilities;
import com.Alrario.Watch.Video.R;

/**
 * Plays one video full screen as soon as the view is created.
 */
public class CreationFullPlayActivity extends AppCompatActivity {
    VideoView fullplayvideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation_full_play);
        Bundle extras = getIntent().getExtras();
       extras.getString("video");
        fullplayvideo = findViewById(R.id.fullplayvideo);
        // The path to play comes from the shared CommonUtilities value, not from the intent extra
        fullplayvideo.setVideoPath(CommonUtilities.VideoString);
        // The controller is anchored to and attached to the video view, so pause and seek show.
        MediaController mediaController = new MediaController(this);
          mediaController.setAnchorView(fullplayvideo);
          fullplayvideo.setMediaController(mediaController);
      // start is called before the prepared listener is set; VideoView queues the start until it
      // is prepared.
      fullplayvideo.start();
        fullplayvideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
          @Override
          public void onPrepared(MediaPlayer mp) {

          }
      });
    }
}
