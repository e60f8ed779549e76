/*
 * Shows one guide screen, either a plain text entry passed in the intent or a list of entries
 * taken from the shared JsonManager, with a banner and a fresh interstitial set up on each
 * creation.
 */
package com.valvatec.fifa15;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class DetailActivity extends AppCompatActivity {
    RecyclerView detail_list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainActivity.setFullScreen(this);
        setContentView(R.layout.activity_detail);
        AdManager.setUpBanner(this);
        AdManager.setUpInterstitialAd(this);
        setTitle(getIntent().getStringExtra("title"));
        // A missing pos extra gives -1 and selects text mode, which shows the scroll view that
        // holds guide_data; any other value is an index into the list built by getMainList.
        int pos = getIntent().getIntExtra("pos",-1);
        if (pos == -1){
            String data = getIntent().getStringExtra("data");
            TextView guide_data = findViewById(R.id.guide_data);
            guide_data.setText(data);
            findViewById(R.id.scrollView_parent).setVisibility(View.VISIBLE);
        }else {
            detail_list = findViewById(R.id.detail_list);
            detail_list.setLayoutManager(new LinearLayoutManager(this));
            detail_list.setAdapter(new RecyclerAdapter(MainActivity.manager.getDetailList(pos),this));
        }

    }

    @Override
    public void onBackPressed() {
        // Uses the interstitial that setUpInterstitialAd created in onCreate and stored in the
        // static AdManager.ad.
        AdManager.ad.show();
        super.onBackPressed();
    }
}
