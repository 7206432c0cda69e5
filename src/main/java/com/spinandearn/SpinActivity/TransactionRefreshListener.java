package com.spinandearn.SpinActivity;

import android.app.Dialog;

import com.solvarex.ss.Transaction;

/** The no-internet dialog's refresh on the Transaction screen. */
public class TransactionRefreshListener extends RefreshClickListener {
    public TransactionRefreshListener(Transaction activity, Dialog dialog) {
        super(activity, dialog);
    }
}
