package com.spinandearn.SpinActivity;

import android.app.Dialog;

import com.solvarex.ss.SpinActivity;

/** The no-internet dialog's refresh on the SpinActivity screen. */
public class NoInternetRefreshListener extends RefreshClickListener {
    public NoInternetRefreshListener(SpinActivity activity, Dialog dialog) {
        super(activity, dialog);
    }
}
