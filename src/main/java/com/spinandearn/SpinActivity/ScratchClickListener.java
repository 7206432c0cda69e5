package com.spinandearn.SpinActivity;

import android.content.Intent;
import android.view.View;

import com.facebook.ads.InterstitialAd;
import com.solvarex.ss.MainActivity;
import com.solvarex.ss.ScratchActivity;

/**
 * A tile of the main screen: opens its screen, after the interstitial where one is loaded. The
 * other tiles' listeners are this one with another target.
 */
public class ScratchClickListener implements View.OnClickListener {
    private final MainActivity activity;
    private final Class<?> target;

    protected ScratchClickListener(MainActivity activity, Class<?> target) {
        this.activity = activity;
        this.target = target;
    }

    public ScratchClickListener(MainActivity activity) {
        this(activity, ScratchActivity.class);
    }

    @Override
    public void onClick(View view) {
        Intent intent = MainActivity.setLaunchIntent(activity, new Intent(activity, target));
        InterstitialAd ad = MainActivity.getInterstitialAd(activity);
        if (ad != null && ad.isAdLoaded()) {
            ad.setAdListener(closed -> activity.startActivity(MainActivity.getLaunchIntent(activity)));
            ad.show();
        } else {
            activity.startActivity(intent);
        }
    }
}
