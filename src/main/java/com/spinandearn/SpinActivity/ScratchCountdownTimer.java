/*
 * Counts the scratch lockout down, copying the milliseconds left into the activity on each tick
 * and refreshing its display. At the end it zeroes the time, clears timerRunning and asks the
 * activity to check for a refill.
 */
package com.spinandearn.SpinActivity;

import android.os.CountDownTimer;

import com.solvarex.ss.ScratchActivity;

/** The scratch card's six-hour lockout. */
public class ScratchCountdownTimer extends CountDownTimer {
    private final ScratchActivity activity;

    public ScratchCountdownTimer(ScratchActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.millisLeft = millisUntilFinished;
        ScratchActivity.runUpdateTimerDisplay(activity);
    }

    @Override
    public void onFinish() {
        activity.millisLeft = 0;
        activity.timerRunning = false;
        ScratchActivity.runCheckSpinRefill(activity);
    }
}
