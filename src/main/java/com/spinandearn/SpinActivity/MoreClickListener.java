/*
 * Forwards taps on the spin screen's more image to SpinActivity.updateSpinsLeft, leaving the
 * spin-count logic to that method.
 */
package com.spinandearn.SpinActivity;

import android.view.View;

import com.solvarex.ss.SpinActivity;

/** The "more" image: extra spins. */
public class MoreClickListener implements View.OnClickListener {
    private final SpinActivity activity;

    public MoreClickListener(SpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.updateSpinsLeft();
    }
}
