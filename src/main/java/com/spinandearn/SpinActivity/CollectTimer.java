/*
 * Keeps a dialog's collect button disabled while the countdown runs, shows the whole seconds left,
 * and enables the button when it ends.
 */
package com.spinandearn.SpinActivity;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.TextView;

/** The collect dialog's countdown: the collect button is usable once it ends. */
public class CollectTimer extends CountDownTimer {
    private final TextView timerView;
    private final Button collectButton;

    public CollectTimer(Activity activity, long millisInFuture, long countDownInterval, TextView timerView, Button collectButton) {
        super(millisInFuture, countDownInterval);
        this.timerView = timerView;
        this.collectButton = collectButton;
        // The button is disabled here, before start() is called, so it cannot be pressed before
        // the first tick.
        collectButton.setEnabled(false);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds up to whole seconds: 4001 ms shows 5 and 4000 ms shows 4, so "0" appears only
        // from onFinish.
        timerView.setText(String.valueOf((millisUntilFinished + 999) / 1000));
    }

    @Override
    public void onFinish() {
        timerView.setText("0");
        collectButton.setEnabled(true);
    }
}
