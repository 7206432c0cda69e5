/*
 * Closes a lockout timer dialog and finishes its screen. The public constructors fetch the dialog
 * from LuckySpin or ScratchActivity, and subclasses pass theirs through the protected constructor.
 */
package com.spinandearn.SpinActivity;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.solvarex.ss.LuckySpin;
import com.solvarex.ss.ScratchActivity;

/** The lockout timer dialog's exit: closes it and leaves the screen. */
public class TimerExitListener implements View.OnClickListener {
    private final Activity activity;
    private final Dialog dialog;

    protected TimerExitListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * The dialog is read when the listener is built, so it must already exist by then. Callers
     * build this listener after showTimerDialog.
     */
    public TimerExitListener(LuckySpin activity) {
        this(activity, LuckySpin.getTimerDialog(activity));
    }

    public TimerExitListener(ScratchActivity activity) {
        this(activity, ScratchActivity.getTimerDialog(activity));
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before finish so that it does not stay attached to a finishing
        // window.
        dialog.dismiss();
        activity.finish();
    }
}
