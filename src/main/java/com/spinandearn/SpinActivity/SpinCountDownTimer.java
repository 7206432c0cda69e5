/*
 * One timer class serves two screens. Each constructor fills exactly one of the two activity
 * fields, and onTick and onFinish test spinActivity for null to choose the screen. A tick copies
 * the milliseconds left and refreshes that screen's label. The finish zeroes the time, clears
 * timerRunning and lets the screen check whether its spins are restored.
 */
package com.spinandearn.SpinActivity;

import android.os.CountDownTimer;

import com.solvarex.ss.LuckySpin;
import com.solvarex.ss.SpinActivity;

/** The six-hour lockout of the spin wheel or the lucky spin. */
public class SpinCountDownTimer extends CountDownTimer {
    /**
     * Only the constructor that ran sets its own field; the other field stays null.
     */
    private SpinActivity spinActivity;
    private LuckySpin luckySpin;

    public SpinCountDownTimer(SpinActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.spinActivity = activity;
    }

    public SpinCountDownTimer(LuckySpin activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.luckySpin = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (spinActivity != null) {
            spinActivity.millisLeft = millisUntilFinished;
            SpinActivity.callUpdateTimerLabel(spinActivity);
        } else {
            // Reached only through the LuckySpin constructor, so luckySpin is set here. Its
            // remaining time is stored in a field with a different name from SpinActivity's.
            luckySpin.millisLeftInSuspendedTimer = millisUntilFinished;
            LuckySpin.refreshTimeText(luckySpin);
        }
    }

    @Override
    public void onFinish() {
        if (spinActivity != null) {
            spinActivity.millisLeft = 0;
            spinActivity.timerRunning = false;
            SpinActivity.callCheckTimerAndReset(spinActivity);
        } else {
            luckySpin.millisLeftInSuspendedTimer = 0;
            luckySpin.timerRunning = false;
            LuckySpin.refreshTimerState(luckySpin);
        }
    }
}
