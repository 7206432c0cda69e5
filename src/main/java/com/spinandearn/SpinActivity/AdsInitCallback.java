package com.spinandearn.SpinActivity;

/** Told by AdsInitializer.initAds when the ads are set up. */
public class AdsInitCallback {
    public void onInitialized() {
    }
}
