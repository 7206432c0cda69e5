package com.spinandearn.SpinActivity;

import android.app.Dialog;

import com.solvarex.ss.MainActivity;

/** The no-internet dialog's refresh on the MainActivity screen. */
public class NoInternetRetryListener extends RefreshClickListener {
    public NoInternetRetryListener(MainActivity activity, Dialog dialog) {
        super(activity, dialog);
    }
}
