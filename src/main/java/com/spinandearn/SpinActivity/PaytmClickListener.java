/*
 * Switches between the two withdraw forms: the shown layout becomes visible and the other GONE, so
 * it gives up its space. BankClickListener passes the same two layouts in the opposite order.
 */
package com.spinandearn.SpinActivity;

import android.view.View;
import android.widget.LinearLayout;

import com.solvarex.ss.Withdraw;

/** The Paytm tab: shows the Paytm form and hides the bank form. */
public class PaytmClickListener implements View.OnClickListener {
    private final LinearLayout shown;
    private final LinearLayout hidden;

    protected PaytmClickListener(LinearLayout shown, LinearLayout hidden) {
        this.shown = shown;
        this.hidden = hidden;
    }

    public PaytmClickListener(Withdraw withdraw) {
        this(Withdraw.getPaytmCardLayout(withdraw), Withdraw.getBankCardLayout(withdraw));
    }

    @Override
    public void onClick(View view) {
        shown.setVisibility(View.VISIBLE);
        // GONE rather than INVISIBLE lets the visible form move up into the freed space.
        hidden.setVisibility(View.GONE);
    }
}
