/*
 * Singleton that starts Audience Network and hands out rewarded-video providers. initAds
 * initializes the SDK through the shared instance, then reports to the callback at once without
 * waiting for any completion signal.
 */
package com.spinandearn.SpinActivity;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

/** Sets up the ad stand-ins and hands out the rewarded video. */
public class AdsInitializer {
    private static final AdsInitializer INSTANCE = new AdsInitializer();

    public static AdsInitializer getInstance() {
        return INSTANCE;
    }

    public static void initAds(Context context, AdsInitCallback callback) {
        // initialize uses only the context, so the null arguments are ignored.
        INSTANCE.initialize(context, null, null, null);
        callback.onInitialized();
    }

    public void initialize(Context context, String appId, Object options, Object listener) {
        AudienceNetworkAds.initialize(context);
    }

    public RewardedAdProvider getRewardedAd(Context context) {
        // Each call builds a new provider.
        return new RewardedAdProviderImpl();
    }
}
