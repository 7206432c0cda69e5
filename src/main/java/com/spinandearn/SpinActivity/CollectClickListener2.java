package com.spinandearn.SpinActivity;

import android.app.Dialog;
import android.view.View;

import com.solvarex.ss.ScratchActivity;

/**
 * Collect of the scratch card's win dialog: records the coins, shows the new total and closes the
 * dialog. When no cards are left, the six-hour lockout starts.
 */
public class CollectClickListener2 implements View.OnClickListener {
    private final ScratchActivity activity;
    private final AdHelper adHelper;
    private final String reason;
    private final int coins;
    private final Dialog dialog;

    public CollectClickListener2(ScratchActivity activity, AdHelper adHelper, String reason, int coins, Dialog dialog) {
        this.activity = activity;
        this.adHelper = adHelper;
        this.reason = reason;
        this.coins = coins;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (coins != 0) {
            adHelper.addCoins(reason, coins);
        }
        dialog.dismiss();
        AppUtils.refreshTotalSpin(adHelper, ScratchActivity.getTotalSpin(activity));
        if (ScratchActivity.leftSpins == 0) {
            SpinPrefs.putBoolean(activity, SpinPrefs.SCRATCH_TIMER_KEY, true);
            activity.showTimerDialog();
            ScratchActivity.getTimerDialog(activity).show();
            ScratchActivity.getExitButton(activity).setOnClickListener(new TimerExitListener(activity));
            ScratchActivity.runStartCountdown(activity);
        }
    }
}
