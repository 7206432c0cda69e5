/*
 * Opens this app's own store listing using the running package name, with the store-app-then-web
 * fallback of AppItemClickListener.openStorePage.
 */
package com.spinandearn.SpinActivity;

import android.view.View;

import com.solvarex.ss.MainActivity;

/** Rate us: this app's store page. */
public class RateUsClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public RateUsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppItemClickListener.openStorePage(activity, activity.getPackageName());
    }
}
