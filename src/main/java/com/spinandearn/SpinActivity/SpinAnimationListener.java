/*
 * Waits for the wheel's rotation to end, then maps the final angle to a slot and opens the win
 * dialog with that slot's number.
 */
package com.spinandearn.SpinActivity;

import android.view.animation.Animation;

import com.solvarex.ss.SpinActivity;

/** When the wheel stops, the slot under the pointer is the win. */
public class SpinAnimationListener implements Animation.AnimationListener {
    private final SpinActivity activity;

    public SpinAnimationListener(SpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Modulo 360 folds the whole turns away: 3725 degrees gives 125. Java's % keeps the sign,
        // so a negative angle would stay negative.
        String slot = SpinActivity.callFindSlotNumber(activity, SpinActivity.getCurrentAngle(activity) % 360);
        activity.showWinDialog(activity, Integer.parseInt(slot), "Spin");
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
