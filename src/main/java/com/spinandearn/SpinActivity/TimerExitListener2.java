package com.spinandearn.SpinActivity;

import com.solvarex.ss.SpinActivity;

/** The spin wheel's timer dialog exit, as shown when the screen opens in the lockout. */
public class TimerExitListener2 extends SpinTimerExitListener {
    public TimerExitListener2(SpinActivity activity) {
        super(activity);
    }
}
