/*
 * Closes the given dialog and then recreates the activity, so the screen runs its lifecycle again
 * from onCreate. Subclasses only choose which activity type the constructor accepts.
 */
package com.spinandearn.SpinActivity;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.solvarex.ss.Withdraw;

/** A no-internet dialog's refresh: closes it and starts the screen anew. */
public class RefreshClickListener implements View.OnClickListener {
    private final Activity activity;
    private final Dialog dialog;

    protected RefreshClickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * The cast means Withdraw must extend Activity. The protected constructor serves the
     * subclasses for other screens.
     */
    public RefreshClickListener(Withdraw activity, Dialog dialog) {
        this((Activity) activity, dialog);
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed first so that it does not outlive the activity instance that
        // recreate replaces.
        dialog.dismiss();
        activity.recreate();
    }
}
