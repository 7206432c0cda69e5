/*
 * Sends the user from the start page to MainActivity after an interstitial closes or a tap on its
 * view. Both paths reset SplashActivity.retryCount, start MainActivity and finish the start-page
 * activity.
 */
package com.spinandearn.SpinActivity;

import android.content.Intent;
import android.view.View;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.solvarex.ss.MainActivity;
import com.solvarex.ss.OurAppActivity;
import com.solvarex.ss.SplashActivity;

/** Back to MainActivity in start-page mode (retryCount 0), when the interstitial closes. */
public class AdCloseListener implements InterstitialAdListener, View.OnClickListener {
    private final OurAppActivity activity;

    public AdCloseListener(OurAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(InterstitialAd ad) {
        SplashActivity.retryCount = 0;
        activity.startActivity(new Intent(activity, MainActivity.class));
        // finish() removes the start page from the back stack, so Back from MainActivity does not
        // return to it.
        activity.finish();
    }

    @Override
    public void onClick(View view) {
        // onInterstitialDismissed never reads its ad argument, so null is passed and a tap acts
        // exactly like a closed ad.
        onInterstitialDismissed(null);
    }
}
