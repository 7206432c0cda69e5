package com.spinandearn.SpinActivity;

import com.solvarex.ss.Withdraw;

/** The bank form's coins: their amount is shown as they are typed. */
public class BankCoinTextWatcher extends CoinTextWatcher {
    public BankCoinTextWatcher(Withdraw withdraw, int points) {
        super(withdraw, Withdraw.getBankAmountText(withdraw));
    }
}
