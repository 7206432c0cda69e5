package com.spinandearn.SpinActivity;

import android.app.Dialog;

import com.solvarex.ss.LoginActivity;

/** The no-internet dialog's refresh on the LoginActivity screen. */
public class LoginRefreshListener extends RefreshClickListener {
    public LoginRefreshListener(LoginActivity activity, Dialog dialog) {
        super(activity, dialog);
    }
}
