/*
 * Finishes the splash activity whenever the dialog carrying this listener is cancelled, so a
 * cancelled dialog does not leave the user stuck on the splash.
 */
package com.spinandearn.SpinActivity;

import android.content.DialogInterface;

import com.solvarex.ss.SplashActivity;

/** The no-internet dialog cancelled with Back: the splash ends. */
public class SplashCancelListener implements DialogInterface.OnCancelListener {
    private final SplashActivity activity;

    public SplashCancelListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
