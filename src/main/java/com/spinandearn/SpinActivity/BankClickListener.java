package com.spinandearn.SpinActivity;

import com.solvarex.ss.Withdraw;

/** The bank tab: shows the bank form and hides the Paytm form. */
public class BankClickListener extends PaytmClickListener {
    public BankClickListener(Withdraw withdraw) {
        super(Withdraw.getBankCardLayout(withdraw), Withdraw.getPaytmCardLayout(withdraw));
    }
}
