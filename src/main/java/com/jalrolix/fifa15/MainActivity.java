/*
 * Start screen: it hides the status bar, inflates its layout, sets up the banner and interstitial
 * ads, parses the guide.json asset into the static manager, and shows manager.getMainList() in a
 * vertical RecyclerView whose rows open DetailActivity.
 */
package com.jalrolix.fifa15;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.WindowManager;

import java.io.IOException;

public class MainActivity extends AppCompatActivity {
    /**
     * Static, so it outlives this activity and is replaced on every onCreate; code that reads it
     * depends on an onCreate having run first.
     */
    static JsonManager manager;
    RecyclerView main_list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen(this);
        setContentView(R.layout.activity_main);
        AdManager.setUpBanner(this);
        AdManager.setUpInterstitialAd(this);
        try {
            // A missing or unreadable asset ends onCreate with an unchecked exception instead of
            // showing an empty list.
            manager = new JsonManager(getAssets().open("guide.json"));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        main_list = findViewById(R.id.main_list);
        main_list.setLayoutManager(new LinearLayoutManager(this));
        main_list.setAdapter(new RecyclerAdapter(manager.getMainList(),this));
    }
    static void setFullScreen(Activity activity){
        // Hides the status bar only; the action bar stays for the screen's title.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
