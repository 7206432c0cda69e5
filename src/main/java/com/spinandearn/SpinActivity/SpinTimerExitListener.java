package com.spinandearn.SpinActivity;

import com.solvarex.ss.SpinActivity;

/** The spin wheel's timer dialog exit. */
public class SpinTimerExitListener extends TimerExitListener {
    public SpinTimerExitListener(SpinActivity activity) {
        super(activity, SpinActivity.getTimerDialog(activity));
    }
}
