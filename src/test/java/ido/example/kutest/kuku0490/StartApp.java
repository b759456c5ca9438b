/*
 * Runs the app against a local media folder and saves an image of its screen. It serves
 * stubs/media, or the folder in the "media" system property, through MediaHost, builds
 * MainActivity, and waits for the grid's first page and its pictures. It then draws the decor view
 * into a bitmap and writes target/screen.png; the server is never stopped and lasts until the JVM
 * exits.
 */
package ido.example.kutest.kuku0490;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import mediahost.MediaHost;

/**
 * The start: `mvn test -Dtest=StartApp [-Dmedia=DIR]` serves stubs/media (or DIR) as the media host,
 * starts MainActivity, and writes its screen to target/screen.png once the pictures have arrived.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MediaHost.serve(new File(System.getProperty("media", "stubs/media")));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView grid = activity.findViewById(R.id.recycle_view);
        // The adapter is only set once loading has produced it, so its count can't be read before
        // this wait.
        MainActivityTest.waitFor(() -> grid.getAdapter() != null);
        // Waits for whatever count the adapter reports, so any count.txt in the media folder
        // works.
        MainActivityTest.waitForGrid(activity, grid.getAdapter().getItemCount());
        // A further 500 ms of looper time lets pending layout and drawing settle before the
        // capture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the laid-out decor view's size; ARGB_8888 keeps full color and alpha.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        FileOutputStream out = new FileOutputStream(png);
        // PNG is lossless, so the quality value of 100 is ignored.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Screen written to " + png.getAbsolutePath());
    }
}
