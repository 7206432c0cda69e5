package com.spinandearn.SpinActivity;

import android.widget.Button;
import android.widget.TextView;

import com.solvarex.ss.LuckySpin;

/** The lucky spin's collect countdown. */
public class CollectCountDownTimer extends CollectTimer {
    public CollectCountDownTimer(LuckySpin activity, long millisInFuture, long countDownInterval, TextView timerView, Button collectButton) {
        super(activity, millisInFuture, countDownInterval, timerView, collectButton);
    }
}
