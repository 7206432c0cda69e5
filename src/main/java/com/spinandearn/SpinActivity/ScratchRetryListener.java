package com.spinandearn.SpinActivity;

import android.app.Dialog;

import com.solvarex.ss.ScratchActivity;

/** The no-internet dialog's refresh on the ScratchActivity screen. */
public class ScratchRetryListener extends RefreshClickListener {
    public ScratchRetryListener(ScratchActivity activity, Dialog dialog) {
        super(activity, dialog);
    }
}
