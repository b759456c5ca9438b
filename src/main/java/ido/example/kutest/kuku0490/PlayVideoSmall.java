/*
 * Plays a clip from the URL in the intent's Cn.ID_VIDEO_KEY extra in a VideoView with media
 * controls, and keeps an in-memory list of comments typed below it. onCreate wires both parts: the
 * comments list goes to the MyListView adapter, and each tap on the add button builds a
 * CommentModel and adds it through that adapter.
 */
package ido.example.kutest.kuku0490;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.VideoView;

import ido.example.kutest.comment.CommentModel;
import ido.example.kutest.comment.MyListView;
import ido.example.kutest.utils.Cn;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Plays the clip whose URL comes in the Cn.ID_VIDEO_KEY extra, with a comment list under it.
 */
public class PlayVideoSmall extends AppCompatActivity {

    VideoView videoView;
    /**
     * Starts empty for each new instance of the activity; nothing in this class saves or restores
     * it.
     */
    ArrayList<CommentModel> comments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_video_small);

        videoView = findViewById(R.id.videoView);
        videoView.setMediaController(new MediaController(this));
        // The tests pass the clip URL under "videoId" and expect it back as the video URI, so
        // Cn.ID_VIDEO_KEY must name that key.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra(Cn.ID_VIDEO_KEY)));
        videoView.start();

        final MyListView adapter = new MyListView(this, comments);
        ((ListView) findViewById(R.id.listComment)).setAdapter(adapter);
        final EditText editComment = findViewById(R.id.editComment);
        findViewById(R.id.addComment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = editComment.getText().toString();
                // Only a completely empty field is skipped; text of spaces is not trimmed and
                // still becomes a comment.
                if (text.isEmpty()) {
                    return;
                }
                CommentModel comment = new CommentModel();
                comment.setContents(text);
                // The time stamp is frozen as text at the moment of the tap, in the default
                // locale's date-time format.
                comment.setDateComment(DateFormat.getDateTimeInstance().format(new Date()));
                comment.setIdIcon(R.drawable.comment_icon);
                // The adapter holds the comments list itself: add() fills it and refreshes the rows.
                adapter.add(comment);
            }
        });
    }
}
