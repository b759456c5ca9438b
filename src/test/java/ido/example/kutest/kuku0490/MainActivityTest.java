/*
 * Robolectric tests for MainActivity's picture grid, its load-more paging, tapping a cell, the
 * rate button and the back-press dialog. Every test first calls start(), which links the stub
 * pictures into a temporary folder, writes count.txt, serves the folder through MediaHost and only
 * then builds the activity, so its first reads find the host. Loading is asynchronous, so waitFor
 * drives the main looper in steps and waitForGrid adds grid checks on top. stopHost shuts the
 * server after each test, which relies on start() having created it.
 */
package ido.example.kutest.kuku0490;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Callable;

import mediahost.MediaHost;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A fresh folder per test, so a count.txt written by one test never reaches another.
     */
    @Rule
    public TemporaryFolder media = new TemporaryFolder();
    HttpServer host;
    MainActivity activity;

    /** Serves stubs/media's pictures with the given count.txt (none when null) and starts the app. */
    void start(String count) throws Exception {
        // Links rather than copies the pictures; the stubs path is resolved against the working
        // directory, and the file system must allow symbolic links.
        Files.createSymbolicLink(new File(media.getRoot(), "pics").toPath(), new File("stubs/media/pics").getAbsoluteFile().toPath());
        writeCount(count);
        host = MediaHost.serve(media.getRoot());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    void writeCount(String count) throws IOException {
        File file = new File(media.getRoot(), "count.txt");
        // Deleting first lets writeCount(null) model a host without count.txt, which MediaHost
        // answers with 404.
        file.delete();
        if (count != null) {
            Files.write(file.toPath(), count.getBytes());
        }
    }

    @After
    public void stopHost() {
        host.stop(0);
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        // At most 300 rounds of 100 ms looper time plus a 10 ms real sleep that gives background
        // threads time to finish; after that the final assertTrue turns a timeout into a failure.
        for (int i = 0; i < 300 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(done.call());
    }

    /** Waits until the grid holds `cells` cells and every cell on screen shows its picture. */
    static void waitForGrid(final MainActivity activity, final int cells) throws Exception {
        final RecyclerView grid = activity.findViewById(R.id.recycle_view);
        waitFor(() -> {
            // No adapter yet, a different item count, or a visible progress bar all mean a load is
            // still under way.
            if (grid.getAdapter() == null || grid.getAdapter().getItemCount() != cells
                    || activity.findViewById(R.id.progressBar).getVisibility() == View.VISIBLE) {
                return false;
            }
            // Only attached children are checked, the cells laid out on screen; each must be an
            // ImageView whose drawable has been set.
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (((ImageView) grid.getChildAt(i)).getDrawable() == null) {
                    return false;
                }
            }
            return true;
        });
    }

    void loadMore(int cells) throws Exception {
        activity.findViewById(R.id.loadMore).performClick();
        waitForGrid(activity, cells);
    }

    @Test
    public void showsSevenPicturesInTwoColumns() throws Exception {
        start("20");
        // With a count of 20 the first page holds seven cells.
        waitForGrid(activity, 7);
        RecyclerView grid = activity.findViewById(R.id.recycle_view);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertNotEquals(0, grid.getChildCount());
    }

    @Test
    public void loadMoreAddsAPageOfSix() throws Exception {
        start("20");
        waitForGrid(activity, 7);
        // Each click adds six cells, 7 to 13 to 19, and the last page is capped at the count, 19
        // to 20.
        loadMore(13);
        loadMore(19);
        loadMore(20);
    }

    @Test
    public void tapOpensThatCellsClip() throws Exception {
        start("20");
        waitForGrid(activity, 7);
        RecyclerView grid = activity.findViewById(R.id.recycle_view);
        // The second cell is expected to open video number 18, with a clip URL built from that
        // number.
        grid.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayVideoSmall.class.getName(), started.getComponent().getClassName());
        assertEquals("18", started.getStringExtra("videoNumber"));
        assertEquals("https://media-host.example/content/clips/18.mp4?raw=true", started.getStringExtra("videoId"));
        // Only the picture URL's form is pinned, not which number it carries.
        assertTrue(started.getStringExtra("url_video").matches("https://media-host.example/content/pics/\\d+\\.jpg"));
    }

    @Test
    public void missingCountKeepsThePreviousOne() throws Exception {
        // With no count.txt the first page has one cell; later, a missing file leaves the earlier
        // count of 20 in force, so the next page still reaches 19.
        start(null);
        waitForGrid(activity, 1);
        writeCount("20");
        loadMore(13);
        writeCount(null);
        loadMore(19);
    }

    @Test
    public void zeroCountGivesAnEmptyGrid() throws Exception {
        start("0");
        waitForGrid(activity, 0);
    }

    static final String MARKET = "market://details?id=ido.example.kutest.kuku0490";

    @Test
    public void rateOpensTheStoreOrItsWebPage() throws Exception {
        start("20");
        activity.findViewById(R.id.rate).performClick();
        // By default Robolectric lets any intent start, so the first click launches the market
        // URI.
        assertEquals(MARKET, shadowOf(activity).getNextStartedActivity().getDataString());

        // With activity checks on, only intents that something resolves may start; registering
        // just an http browser makes the market URI unresolvable, and the activity falls back to
        // the web page.
        shadowOf(activity.getApplication()).checkActivities(true);
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        ComponentName browser = new ComponentName("browser.example", "browser.example.Browser");
        packages.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        packages.addIntentFilterForActivity(browser, web);
        activity.findViewById(R.id.rate).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=ido.example.kutest.kuku0490",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /**
     * Presses back, clicks the given button of the newest dialog, and idles the main looper so the
     * click's effects land before the caller asserts.
     */
    AlertDialog pressBackAndChoose(int button) {
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void backDialogRatesClosesOrExits() throws Exception {
        start("20");
        // Positive rates through the market URI, neutral closes the dialog and keeps the activity,
        // negative finishes it.
        pressBackAndChoose(DialogInterface.BUTTON_POSITIVE);
        assertEquals(MARKET, shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
        assertFalse(pressBackAndChoose(DialogInterface.BUTTON_NEUTRAL).isShowing());
        assertFalse(activity.isFinishing());
        pressBackAndChoose(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }
}
