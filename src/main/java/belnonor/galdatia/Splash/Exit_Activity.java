/*
 * Shows the exit screen: a four-column grid of promoted apps taken from StartPage's static lists
 * or their saved copy, plus buttons to quit or go back. On each creation it advances a visit
 * counter in the "mypref" preferences against the "Counter_Later_Now" limit. Under two separate
 * conditions it posts ExitRunnable to show an ad after half a second. The yes button closes the
 * task's activities and broadcasts "ACTION_CLOSE"; the no button returns to StartPage.
 */
package belnonor.galdatia.Splash;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Collections;

import belnonor.galdatia.R;

import unnamed.AdManager;
import unnamed.AppAdapter;
import unnamed.AppConfig;
import unnamed.RecyclerItemListener;

public class Exit_Activity extends Activity {

    TextView yesButton, noButton, logoView;


    AppAdapter adapter;
    private RecyclerView recyclerView;
    private SharedPreferences prefs;
    private String storedKey;

    private SharedPreferences.Editor editor;


    /**
     * Left empty, so back does nothing and the screen is left only through the yes or no buttons.
     */
    @Override
    public void onBackPressed() {
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.exit_layout);

        prefs = this.getApplicationContext().getSharedPreferences("mypref", MODE_PRIVATE);// 0 - for private mode


        int val = prefs.getInt("Counter_Later_Now", 0);

        int mCount = prefs.getInt("iii", 0);

        // The counter climbs only while it is below the limit and is otherwise removed, so it
        // restarts from 0. Example: a limit of 10 with 4 stored writes 5; a limit of 0 (key
        // absent) always removes it.
        if (mCount < val) {

            editor = prefs.edit();
            editor.putInt("iii", mCount + 1);

        } else {

            editor = prefs.edit();
            editor.remove("iii");


        }
        editor.commit();


        // Read back after the commit, so it holds the new value, or 0 after removal.
        int Count = prefs.getInt("iii", 0);


        if (!prefs.contains(storedKey)) {

            Handler han = new Handler();
            han.postDelayed(new ExitRunnable(), 500);
        }

        // When the counter reaches exactly 5, the whole "mypref" file is cleared, the limit
        // included. On the next visit the limit reads 0, so the counter is removed and stays 0
        // until a new limit is stored.
        if (Count == 5) {

            editor = prefs.edit();
            editor.clear();
            editor.commit();


            Handler han = new Handler();
            han.postDelayed(new Exit_Activity.ExitRunnable(), 500);

        }

        yesButton = findViewById(R.id.btnyes);
        noButton = findViewById(R.id.btnno);
        logoView = findViewById(R.id.imageView1);

        recyclerView = findViewById(R.id.recycler_view);

        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 4);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Position indexes otherApps, or the saved gridKey list when otherApps is empty; a bad
        // index or a missing list throws and is ignored.
        recyclerView.addOnItemTouchListener(new RecyclerItemListener(this, new RecyclerItemListener.ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (AppConfig.isOnline(Exit_Activity.this)) {
                    try {
                        Uri uri = Uri.parse((StartPage.otherApps.isEmpty() ? StartPage.loadAppList(Exit_Activity.this, StartPage.gridKey) : StartPage.otherApps).get(position).getLink().toString());
                        Intent appintent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(appintent);
                    } catch (Exception e) {

                    }
                } else {
                    Toast.makeText(Exit_Activity.this, "Start Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        }));


        yesButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View arg0) {

                try {
                    // finishAffinity closes this activity and those below it in the task with the
                    // same affinity; the broadcast reaches any receiver registered for
                    // "ACTION_CLOSE".
                    finishAffinity();

                    sendBroadcast(new Intent("ACTION_CLOSE"));
                    Exit_Activity.this.finish();
                } catch (Exception e) {

                    e.printStackTrace();
                }

            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                Intent relIntenet = new Intent(getApplicationContext(), StartPage.class);
                // CLEAR_TOP finishes the activities above an existing StartPage in the task, this
                // one included, instead of stacking a new copy.
                relIntenet.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(relIntenet);


            }
        });


        try {
            // When the live list has items, it is shown if online and the saved grid list is shown
            // if offline. If the live list is empty, the saved list is used only when it parses to
            // a non-empty list; otherwise the grid stays empty.
            if (StartPage.otherApps.size() >= 1) {
                if (AppConfig.isOnline(this)) {
                    adapter = new AppAdapter(Exit_Activity.this, StartPage.otherApps);
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter = new AppAdapter(Exit_Activity.this, StartPage.loadAppList(this, StartPage.gridKey));
                    recyclerView.setAdapter(adapter);
                }
                // Reorders the shared static list in place after binding, so later readers see the
                // new order.
                Collections.shuffle(StartPage.otherApps);
            } else if (StartPage.loadAppList(this, StartPage.gridKey) != null && (StartPage.loadAppList(this, StartPage.gridKey).size() > 0)) {
                adapter = new AppAdapter(Exit_Activity.this, StartPage.loadAppList(this, StartPage.gridKey));
                recyclerView.setAdapter(adapter);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Posted with a 500 ms delay from onCreate; it only asks AdManager to show an ad over this
     * activity.
     */
    class ExitRunnable implements Runnable {
        @Override
        public void run() {
            AdManager.show(Exit_Activity.this);
        }
    }
}
