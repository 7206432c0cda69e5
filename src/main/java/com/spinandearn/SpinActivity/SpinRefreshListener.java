package com.spinandearn.SpinActivity;

import android.app.Dialog;

import com.solvarex.ss.LuckySpin;

/** The no-internet dialog's refresh on the LuckySpin screen. */
public class SpinRefreshListener extends RefreshClickListener {
    public SpinRefreshListener(LuckySpin activity, Dialog dialog) {
        super(activity, dialog);
    }
}
