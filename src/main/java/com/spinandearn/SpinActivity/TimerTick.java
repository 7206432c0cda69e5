/*
 * Counts the watch-video cooldown down, storing the milliseconds left in the screen on each tick
 * and refreshing its text. At the end it zeroes the time, clears timerRunning and has the screen
 * recheck its timer state.
 */
package com.spinandearn.SpinActivity;

import android.os.CountDownTimer;

import com.solvarex.ss.Video_Screen;

/** The watch-video screen's one-hour cooldown. */
public class TimerTick extends CountDownTimer {
    private final Video_Screen screen;

    public TimerTick(Video_Screen screen, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.screen = screen;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        screen.millisLeft = millisUntilFinished;
        Video_Screen.callUpdateTimerText(screen);
    }

    @Override
    public void onFinish() {
        screen.millisLeft = 0;
        screen.timerRunning = false;
        Video_Screen.callCheckTimerState(screen);
    }
}
