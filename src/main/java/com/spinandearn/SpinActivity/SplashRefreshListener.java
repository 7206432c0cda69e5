package com.spinandearn.SpinActivity;

import android.view.View;

import com.solvarex.ss.SplashActivity;

/** The no-internet dialog's refresh: closes it and checks the connection again. */
public class SplashRefreshListener implements View.OnClickListener {
    private final SplashActivity activity;

    public SplashRefreshListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SplashActivity.getNoInternetDialog(activity).dismiss();
        SplashActivity.callCheckConnection(activity);
    }
}
