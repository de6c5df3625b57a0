package com.quiz.cdlpracticetest.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.quiz.cdlpracticetest.R;

/**
 * Loads the banners of every screen and holds the app's one interstitial, which is requested with
 * the first banner.
 */
public class AdManager {

    private static InterstitialAd interstitialAd;

    public static void loadBanner(Activity activity, AdView adView) {
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(activity.getApplicationContext());
            interstitialAd.setAdUnitId(activity.getString(R.string.interstitial_ad_unit_id));
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Returns the interstitial once it has loaded, else null.
     */
    public static InterstitialAd getInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded())
            return interstitialAd;
        return null;
    }
}
