/*
 * Robolectric tests that PlayVideoSmall plays the URL passed as "videoId" and that the add button
 * turns non-empty text into numbered comment rows. Each test builds the activity with an intent
 * carrying CLIP, and ShadowVideoView records the URI and the start call without playing anything.
 */
package ido.example.kutest.kuku0490;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class PlayVideoSmallTest {

    /**
     * No server is needed, since the shadowed video view only records this URI.
     */
    static final String CLIP = "https://media-host.example/content/clips/19.mp4?raw=true";

    @Test
    public void playsTheClipOfItsVideoId() {
        Intent intent = new Intent().putExtra("videoId", CLIP);
        PlayVideoSmall activity = Robolectric.buildActivity(PlayVideoSmall.class, intent).setup().get();
        ShadowVideoView video = shadowOf((VideoView) activity.findViewById(R.id.videoView));
        assertEquals(CLIP, video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void addsNumberedCommentsUnderTheClip() {
        Intent intent = new Intent().putExtra("videoId", CLIP);
        PlayVideoSmall activity = Robolectric.buildActivity(PlayVideoSmall.class, intent).setup().get();
        EditText field = activity.findViewById(R.id.editComment);
        View send = activity.findViewById(R.id.addComment);
        // The third, empty text must be ignored, which is why two rows are expected.
        for (String text : new String[] {"first", "second", ""}) {
            field.setText(text);
            send.performClick();
        }
        ListView list = activity.findViewById(R.id.listComment);
        // Idling lets the list lay out its rows before its children are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getChildCount());
        for (int i = 0; i < 2; i++) {
            View row = list.getChildAt(i);
            TextView icon = row.findViewById(R.id.icon);
            // Rows are expected in order of adding, with the icon numbered from 1 and given a
            // background, the title holding the text and timeComment a non-empty time stamp.
            assertEquals(String.valueOf(i + 1), icon.getText().toString());
            assertNotNull(icon.getBackground());
            assertEquals(i == 0 ? "first" : "second", ((TextView) row.findViewById(R.id.title)).getText().toString());
            assertFalse(((TextView) row.findViewById(R.id.timeComment)).getText().toString().isEmpty());
        }
    }
}
