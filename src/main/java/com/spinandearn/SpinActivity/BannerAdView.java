package com.spinandearn.SpinActivity;

import android.content.Context;
import android.view.View;

/** Banner of the second ad SDK, a stand-in: an empty view that never shows an ad. */
public class BannerAdView extends View {
    private String adUnitId;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
