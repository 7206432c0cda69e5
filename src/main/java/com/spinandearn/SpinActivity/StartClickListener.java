/*
 * On Start, a loaded interstitial is shown, with this listener attached so that the parent's
 * dismissal handling runs when it closes. Without a loaded ad, that handling is called at once, so
 * both paths reach the same next step.
 */
package com.spinandearn.SpinActivity;

import android.view.View;

import com.facebook.ads.InterstitialAd;
import com.solvarex.ss.OurAppActivity;

/** Start: to MainActivity, through the interstitial where one is loaded. */
public class StartClickListener extends AdCloseListener {
    private final OurAppActivity activity;

    public StartClickListener(OurAppActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        InterstitialAd ad = OurAppActivity.getInterstitialAd(activity);
        if (ad != null && ad.isAdLoaded()) {
            AdManager.showInterstitial(ad, this);
            ad.show();
        } else {
            // Called directly with the ad, which may be null at this point.
            onInterstitialDismissed(ad);
        }
    }
}
