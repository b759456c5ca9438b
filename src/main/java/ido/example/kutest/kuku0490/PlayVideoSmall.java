package ido.example.kutest.kuku0490;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.MediaController;
import android.widget.VideoView;

import ido.example.kutest.utils.Cn;

/**
 * Plays the clip whose URL comes in the Cn.ID_VIDEO_KEY extra.
 */
public class PlayVideoSmall extends AppCompatActivity {

    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_video_small);

        videoView = (VideoView) findViewById(R.id.videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra(Cn.ID_VIDEO_KEY)));
        videoView.start();
    }
}
