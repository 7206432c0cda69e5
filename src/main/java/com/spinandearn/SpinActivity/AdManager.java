package com.spinandearn.SpinActivity;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;

/**
 * One instance for the app. The ad network is a stand-in that never serves an ad, so banners and
 * native ads stay empty and interstitials never load: every caller goes on as without an ad.
 */
public class AdManager {
    private static AdManager instance;

    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void loadBanner(Activity activity, LinearLayout container) {
    }

    public InterstitialAd loadInterstitial(Activity activity) {
        InterstitialAd ad = new InterstitialAd(activity, "interstitial");
        ad.loadAd();
        return ad;
    }

    /** Hands the close listener to the ad, which calls it once the ad is dismissed. */
    public static void showInterstitial(InterstitialAd ad, AdCloseListener listener) {
        if (ad != null) {
            ad.setAdListener(listener);
        }
    }

    public static void loadNative(Activity activity, NativeAdLayout container) {
    }
}
