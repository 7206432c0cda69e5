/*
 * Closes the Withdraw screen when tapped; finish() returns the user to whichever activity started
 * it.
 */
package com.spinandearn.SpinActivity;

import android.view.View;

import com.solvarex.ss.Withdraw;

/** The back image: leaves the screen. */
public class BackClickListener implements View.OnClickListener {
    private final Withdraw withdraw;

    public BackClickListener(Withdraw withdraw) {
        this.withdraw = withdraw;
    }

    @Override
    public void onClick(View view) {
        withdraw.finish();
    }
}
