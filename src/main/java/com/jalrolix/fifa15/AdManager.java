/*
 * Loads banner and full-screen interstitial ads through Google Mobile Ads, and holds an activity
 * launch back behind the interstitial. One static InterstitialAd is shared by every caller, so
 * setUpInterstitialAd must run before showIntentAds or loadAd, and each setup call replaces the
 * earlier instance. When the test flag is on, every ad request adds the device id from the
 * test_device string resource.
 */
package com.jalrolix.fifa15;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager {
    static boolean ENABLE_TEST = false;
    static InterstitialAd ad;
    /**
     * Expects the activity's current layout to hold a view with the id adView, so setContentView
     * must already have run.
     */
    static void setUpBanner(Activity activity){
        AdView adView = activity.findViewById(R.id.adView);
        if (ENABLE_TEST) {
            adView.loadAd(new AdRequest.Builder().addTestDevice(activity.getString(R.string.test_device)).build());
        }else {
            adView.loadAd(new AdRequest.Builder().build());
        }
    }
    static void setUpInterstitialAd(Activity activity){
        ad = new InterstitialAd(activity);
        ad.setAdUnitId(activity.getString(R.string.full_screen_ad));
        loadAd(activity);
        // Reloads after each close so that an ad is ready for the next show; the first load is
        // started before this listener is attached.
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                loadAd(activity);
            }
        });
    }
    /**
     * Starts the intent at once when no ad is loaded; otherwise the launch waits until the user
     * closes the ad. The listener set here replaces the reload-only one but still reloads, and its
     * cast requires c to be an Activity.
     */
    static void showIntentAds(final Intent i, final Context c){
        if (ad.isLoaded()){
            ad.show();
            ad.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    loadAd((Activity) c);
                    c.startActivity(i);
                }
            });
        }else {
            c.startActivity(i);
        }
    }
    private static void loadAd(Activity activity){
        if(ENABLE_TEST){
            ad.loadAd(new AdRequest.Builder().addTestDevice(activity.getString(R.string.test_device))
                    .build());
        }else {
            ad.loadAd(new AdRequest.Builder().build());
        }
    }
}
