/*
 * While spins remain and no scratch lockout flag is stored, a tap deals a new card from
 * scratchValues and hides the retry card. Otherwise it prepares and shows the timer dialog and
 * wires its exit button.
 */
package com.spinandearn.SpinActivity;

import android.view.View;

import com.solvarex.ss.ScratchActivity;

/** The retry card: a new card while cards are left, else the lockout's timer dialog. */
public class RetryClickListener implements View.OnClickListener {
    private final ScratchActivity activity;

    public RetryClickListener(ScratchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (ScratchActivity.leftSpins > 0 && !SpinPrefs.getBoolean(activity, SpinPrefs.SCRATCH_TIMER_KEY, false)) {
            // Math.random() lies in [0,1), so the index stays within 0..length-1. With five
            // values, 0.99 gives index 4.
            int index = (int) (Math.random() * activity.scratchValues.length);
            activity.scratchView.setText(activity.scratchValues[index]);
            ScratchActivity.getRetryCard(activity).setVisibility(View.GONE);
            return;
        }
        // The dialog is prepared before it is fetched and shown. Then its exit button is wired to
        // finish this screen.
        activity.showTimerDialog();
        ScratchActivity.getTimerDialog(activity).show();
        ScratchActivity.getExitButton(activity).setOnClickListener(new TimerExitListener(activity));
    }
}
