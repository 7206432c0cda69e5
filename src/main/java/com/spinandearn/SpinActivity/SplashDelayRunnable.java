package com.spinandearn.SpinActivity;

import com.solvarex.ss.SplashActivity;

/** Runs the splash's connection check once the splash delay is over. */
public class SplashDelayRunnable implements Runnable {
    private final SplashActivity activity;

    public SplashDelayRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SplashActivity.callCheckConnection(activity);
    }
}
