/*
 * Shows a two-column grid of image cells and grows it page by page. At start and on each Load More
 * tap, MyAsyncTask reads a count file in the background and keeps its last line as the total
 * number of clips. Back on the UI thread it builds that page's descending index range with
 * getDataImage, turns it into entries with random images and descending clip numbers via
 * preparedListImage, and swaps in a new AdapterIM near the old scroll spot. The page counter lives
 * on the UI thread while each task keeps its own copy, and the size field carries the last count
 * read across tasks.
 */
package ido.example.kutest.kuku0490;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import ido.example.kutest.utils.Cn;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Random;

public class MainActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    Button loadMore;
    AlertDialog.Builder builder;
    int page = 1;
    TextView rateApp;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    private ProgressBar processBar;
    /**
     * Last count text read; starts at "1" and is left unchanged when a read fails, so a failed
     * load reuses the previous count.
     */
    String size = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        initScreen();
    }

    private void initScreen() {
        setContentView(R.layout.content_main);


        rateApp = findViewById(R.id.rate);
        initViews();
    }


    private void initViews() {
        loadMore = findViewById(R.id.loadMore);
        recyclerView = findViewById(R.id.recycle_view);
        processBar = findViewById(R.id.progressBar);

        final GridLayoutManager gridLayoutManager =

                new GridLayoutManager(MainActivity.this, 2, GridLayoutManager.VERTICAL, false);
        // Fixed size lets RecyclerView skip re-measuring itself when the adapter content changes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Loads page 1 at start; Load More then asks for page 2, 3 and so on.
        loadConfig("https://media-host.example/content/count.txt");

        loadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Incremented on the UI thread only; the task takes the value as its argument.
                page++;
                new MyAsyncTask().execute("https://media-host.example/content/count.txt", page + "");
            }
        });
        rateApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateApp(MainActivity.this);
            }
        });


    }

    private void loadConfig(String url) {
        new MyAsyncTask().execute(url, "1");
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onBackPressed() {
        builder = new AlertDialog.Builder(this);
        builder.setTitle("Rate this app");
        builder.setMessage("If you love this app, please take a comment to rate it");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                rateApp(MainActivity.this);
            }
        });
        builder.setNeutralButton("Close", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                dialog.cancel();
            }
        });
        builder.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.create().show();
    }

    public static void rateApp(Context context) {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen out of this app's back stack, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it as a task of its own.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // No store app installed: open the store page in a browser instead
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }


    /**
     * Lists the newest indices for the first currentPage pages, from number-1 down to sub, so page
     * p yields p*PAGE_SIZE+1 items while that fits. Example with number 25 and h 10: sub is 14,
     * giving indices 24 down to 14, eleven items; once h reaches 24 or more, sub is 0 and all 25
     * indices 24..0 are listed.
     */
    private ArrayList<Dto> getDataImage(int number, int currentPage) {
        ArrayList<Dto> list = new ArrayList<>();
        int k = number - 1;
        int h = currentPage * Cn.PAGE_SIZE;
        int sub;
        if (h <= number - 1) {
            sub = number - 1 - h;
        } else {
            sub = 0;
        }

        for (int i = k; i >= sub; i--) {
            list.add(new Dto("https://media-host.example/content/pics/" + i + ".jpg", i + ""));
        }
        return list;
    }

    /**
     * Uses only the size of listImage: entry i gets a random image index from 0 to
     * TOTAL_IMAGE_NUMBER-1 and clip number number-1-i, so with number 25 the clip numbers read 24,
     * 23, 22 and so on, in the order getDataImage produced. TOTAL_IMAGE_NUMBER must parse to a
     * positive int, or parseInt or nextInt throws.
     */
    private ArrayList<Dto> preparedListImage(ArrayList<Dto> listImage, int number) {

        Random rand = new Random();
        ArrayList<Dto> list = new ArrayList<>();
        int k = number - 1;
        for (int i = 0; i < listImage.size(); i++) {

            list.add(new Dto("https://media-host.example/content/pics/" + rand.nextInt(Integer.parseInt(Cn.TOTAL_IMAGE_NUMBER)) + ".jpg", (k - i) + ""));
        }
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private class MyAsyncTask extends AsyncTask<String, Void, String> {
        /** The page that this load shows. */
        int taskPage;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            processBar.setVisibility(View.VISIBLE);
        }


        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // findFirstVisibleItemPosition gives -1 when nothing is shown, so after the increment
            // the first load scrolls to 0; later loads land one item past the old first visible
            // cell.
            int currentPosition = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            ++currentPosition;
            Log.e("test", s);
            Log.e("test", page + "");
            // taskPage, not page, decides the range, so the results match the page this task was
            // started for; a count that isn't an integer makes parseInt throw here.
            ArrayList<Dto> lsImage = getDataImage(Integer.parseInt(s), taskPage);
            ArrayList<Dto> tem = preparedListImage(lsImage, Integer.parseInt(s));
            AdapterIM adapter = new AdapterIM(MainActivity.this, tem);
            recyclerView.setAdapter(adapter);
            recyclerView.scrollToPosition(currentPosition);
            processBar.setVisibility(View.INVISIBLE);

        }

        @Override
        protected String doInBackground(final String... args) {
            // Kept in the task, so that a load still running can't undo a later tap on page.
            taskPage = Integer.parseInt(args[1]);

            try (BufferedReader in = new BufferedReader(
                    new InputStreamReader(new URL(args[0]).openStream()))) {
                String line;
                // The last line of the file holds the total count
                while ((line = in.readLine()) != null) {
                    size = line;
                }
            } catch (IOException e) {

            }
            return size;
        }
    }


}
