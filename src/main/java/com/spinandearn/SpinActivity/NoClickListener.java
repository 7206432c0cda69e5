package com.spinandearn.SpinActivity;

import com.solvarex.ss.OurAppActivity;

/** "No" of the exit prompt: back to MainActivity with retryCount 0. */
public class NoClickListener extends AdCloseListener {
    public NoClickListener(OurAppActivity activity) {
        super(activity);
    }
}
