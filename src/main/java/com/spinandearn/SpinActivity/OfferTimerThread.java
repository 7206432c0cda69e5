package com.spinandearn.SpinActivity;

import android.os.SystemClock;

import com.solvarex.ss.HotOfferActivity;

/**
 * Counts the minutes spent in the offered app. Each minute sets its own counter; onResume clears
 * them all, so a cleared counter means the user came back and the count stops there. offerState
 * becomes 2 to 6 as minutes 1 to 5 complete.
 */
public class OfferTimerThread extends Thread {
    public static final long MINUTE = 60000L;

    private final HotOfferActivity activity;

    public OfferTimerThread(HotOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SystemClock.sleep(MINUTE);
        if (HotOfferActivity.getSpinCount(activity) != 0) {
            return;
        }
        HotOfferActivity.incrementSpinCount(activity);
        activity.offerState = 2;
        SystemClock.sleep(MINUTE);
        if (HotOfferActivity.getSpinCount(activity) == 0) {
            return;
        }
        HotOfferActivity.incrementTapCount(activity);
        activity.offerState = 3;
        SystemClock.sleep(MINUTE);
        if (HotOfferActivity.getTapCount(activity) == 0) {
            return;
        }
        HotOfferActivity.incrementClickCount(activity);
        activity.offerState = 4;
        SystemClock.sleep(MINUTE);
        if (HotOfferActivity.getClickCount(activity) == 0) {
            return;
        }
        HotOfferActivity.incrementPressCount(activity);
        activity.offerState = 5;
        SystemClock.sleep(MINUTE);
        if (HotOfferActivity.getPressCount(activity) == 0) {
            return;
        }
        HotOfferActivity.incrementHoldcount(activity);
        activity.offerState = 6;
    }
}
