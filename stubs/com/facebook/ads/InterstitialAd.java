// Stand-in for the ad network's interstitial ad (not served by any registry here).
// Nothing is ever loaded, so isAdLoaded() stays false and show() shows nothing.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** The stand-in has no network to load from: the ad stays unloaded. */
    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    /** Shows nothing; an unloaded ad cannot be shown. */
    public boolean show() {
        return false;
    }
}
