package com.spinandearn.SpinActivity;

import android.os.SystemClock;

import com.solvarex.ss.HotOfferActivity;

import java.util.function.ToIntFunction;

/**
 * Counts the minutes spent in the offered app. Each minute sets its own counter before it starts;
 * onResume clears them all, so a cleared counter means the user came back and the count stops
 * there. offerState becomes 2 to 6 as minutes 1 to 5 complete.
 */
public class OfferTimerThread extends Thread {
    public static final long MINUTE = 60000L;

    private final HotOfferActivity activity;

    public OfferTimerThread(HotOfferActivity activity) {
        this.activity = activity;
    }

    /** Waits a minute; true when the user is still away, the minute's counter still set. */
    private boolean stillAway(ToIntFunction<HotOfferActivity> counter) {
        SystemClock.sleep(MINUTE);
        return counter.applyAsInt(activity) != 0;
    }

    @Override
    public void run() {
        HotOfferActivity.incrementSpinCount(activity);
        if (!stillAway(HotOfferActivity::getSpinCount)) {
            return;
        }
        activity.offerState = 2;
        HotOfferActivity.incrementTapCount(activity);
        if (!stillAway(HotOfferActivity::getTapCount)) {
            return;
        }
        activity.offerState = 3;
        HotOfferActivity.incrementClickCount(activity);
        if (!stillAway(HotOfferActivity::getClickCount)) {
            return;
        }
        activity.offerState = 4;
        HotOfferActivity.incrementPressCount(activity);
        if (!stillAway(HotOfferActivity::getPressCount)) {
            return;
        }
        activity.offerState = 5;
        HotOfferActivity.incrementHoldcount(activity);
        if (!stillAway(HotOfferActivity::getHoldcount)) {
            return;
        }
        activity.offerState = 6;
    }
}
