/*
 * Handles the collect button of the win dialog for three screens. The public constructor that was
 * called sets one screen field, and onClick branches on whichever is non-null. Each branch
 * refreshes that screen's total from the ledger. When that screen's static count of remaining
 * spins or cards is 0, it stores the screen's own timer flag in SpinPrefs. It then builds and
 * shows the timer dialog, wires its exit button and starts the countdown.
 */
package com.spinandearn.SpinActivity;

import android.app.Dialog;
import android.view.View;

import com.solvarex.ss.LuckySpin;
import com.solvarex.ss.ScratchActivity;
import com.solvarex.ss.SpinActivity;

/**
 * Collect of the win dialog: records the coins, shows the new total and closes the dialog. When
 * the screen's spins or cards are used up, its six-hour lockout starts.
 */
public class CollectClickListener implements View.OnClickListener {
    /**
     * Only one of these three is set, by the public constructor used; the other two stay null.
     */
    private SpinActivity spinActivity;
    private LuckySpin luckySpin;
    private ScratchActivity scratchActivity;
    private final AdHelper adHelper;
    private final String reason;
    private final int coins;
    private final Dialog dialog;

    public CollectClickListener(SpinActivity activity, AdHelper adHelper, String reason, int coins, Dialog dialog) {
        this(adHelper, reason, coins, dialog);
        this.spinActivity = activity;
    }

    public CollectClickListener(LuckySpin activity, AdHelper adHelper, String reason, int coins, Dialog dialog) {
        this(adHelper, reason, coins, dialog);
        this.luckySpin = activity;
    }

    public CollectClickListener(ScratchActivity activity, AdHelper adHelper, String reason, int coins, Dialog dialog) {
        this(adHelper, reason, coins, dialog);
        this.scratchActivity = activity;
    }

    /**
     * Holds the fields all three screens share; each public constructor delegates here first.
     */
    private CollectClickListener(AdHelper adHelper, String reason, int coins, Dialog dialog) {
        this.adHelper = adHelper;
        this.reason = reason;
        this.coins = coins;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // A zero prize writes no ledger row, so a losing spin leaves no empty entry in the
        // history.
        if (coins != 0) {
            adHelper.addCoins(reason, coins);
        }
        // The win dialog closes first, so it does not sit over the timer dialog that may follow.
        dialog.dismiss();
        if (spinActivity != null) {
            AppUtils.refreshTotalSpin(adHelper, spinActivity.total_spin);
            // spinsLeft is static and shared by all SpinActivity instances; the lockout starts
            // only at exactly 0.
            if (SpinActivity.spinsLeft == 0) {
                // The flag goes into SpinPrefs before the countdown starts, so it outlives this
                // screen. Each screen has its own key, so locking one leaves the others usable.
                SpinPrefs.putBoolean(spinActivity, SpinPrefs.TIMER_KEY, true);
                spinActivity.createTimerDialog();
                SpinActivity.getTimerDialog(spinActivity).show();
                spinActivity.exitButton.setOnClickListener(new SpinTimerExitListener(spinActivity));
                SpinActivity.callStartCountdown(spinActivity);
            }
        } else if (scratchActivity != null) {
            AppUtils.refreshTotalSpin(adHelper, ScratchActivity.getTotalSpin(scratchActivity));
            if (ScratchActivity.leftSpins == 0) {
                SpinPrefs.putBoolean(scratchActivity, SpinPrefs.SCRATCH_TIMER_KEY, true);
                scratchActivity.showTimerDialog();
                ScratchActivity.getTimerDialog(scratchActivity).show();
                ScratchActivity.getExitButton(scratchActivity).setOnClickListener(new TimerExitListener(scratchActivity));
                ScratchActivity.runStartCountdown(scratchActivity);
            }
        } else {
            AppUtils.refreshTotalSpin(adHelper, LuckySpin.getTotalSpinText(luckySpin));
            if (LuckySpin.spinsLeft == 0) {
                SpinPrefs.putBoolean(luckySpin, SpinPrefs.LUCKY_TIMER_KEY, true);
                luckySpin.showTimerDialog();
                LuckySpin.getTimerDialog(luckySpin).show();
                LuckySpin.getExitButton(luckySpin).setOnClickListener(new TimerExitListener(luckySpin));
                LuckySpin.beginTimer(luckySpin);
            }
        }
    }
}
