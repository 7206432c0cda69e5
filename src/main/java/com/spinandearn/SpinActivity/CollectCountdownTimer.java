package com.spinandearn.SpinActivity;

import android.widget.Button;
import android.widget.TextView;

import com.solvarex.ss.ScratchActivity;

/** The scratch card's collect countdown. */
public class CollectCountdownTimer extends CollectTimer {
    public CollectCountdownTimer(ScratchActivity activity, long millisInFuture, long countDownInterval, TextView timerView, Button collectButton) {
        super(activity, millisInFuture, countDownInterval, timerView, collectButton);
    }
}
