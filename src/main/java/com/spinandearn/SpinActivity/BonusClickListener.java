/*
 * Credits the daily bonus by writing a ledger row, then zeroes the "bonuscoin" value in MainPrefs.
 * It hides the bonus layout and redraws the total.
 */
package com.spinandearn.SpinActivity;

import android.view.View;

import com.solvarex.ss.MainActivity;

/** The daily bonus: coinCount coins into the ledger, once a day. */
public class BonusClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public BonusClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.adHelper.addCoins("Daily Bonus", activity.coinCount);
        activity.getSharedPreferences(AppUtils.MAIN_PREFS, PrefsHelper.MODE).edit().putInt("bonuscoin", 0).commit();
        MainActivity.getBonusLayout(activity).setVisibility(View.INVISIBLE);
        // The total is reread from the ledger rather than incremented, so it includes the row just
        // written.
        AppUtils.refreshTotalSpin(activity.adHelper, MainActivity.getTotalSpin(activity));
    }
}
