package ido.example.kutest.kuku0490;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class PlayVideoSmallTest {

    static final String CLIP = "https://media-host.example/content/clips/19.mp4?raw=true";

    @Test
    public void playsTheClipOfItsVideoId() {
        Intent intent = new Intent().putExtra("videoId", CLIP);
        PlayVideoSmall activity = Robolectric.buildActivity(PlayVideoSmall.class, intent).setup().get();
        ShadowVideoView video = shadowOf((VideoView) activity.findViewById(R.id.videoView));
        assertEquals(CLIP, video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }
}
