// Stand-in for the ad network's SDK entry point (not served by any registry here).
// It starts nothing and never serves an ad.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
