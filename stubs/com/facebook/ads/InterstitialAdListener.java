// Stand-in for the ad network's interstitial callback (not served by any registry here).
package com.facebook.ads;

public interface InterstitialAdListener {
    void onInterstitialDismissed(InterstitialAd ad);
}
