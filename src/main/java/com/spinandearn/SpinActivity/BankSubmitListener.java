package com.spinandearn.SpinActivity;

import com.solvarex.ss.Withdraw;

/** Submits the bank form, with the same checks as the Paytm form plus the bank's fields. */
public class BankSubmitListener extends PaytmSubmitListener {
    public BankSubmitListener(Withdraw withdraw) {
        super(withdraw, "Bank Withdraw", Withdraw.getBankCoinEditText(withdraw), Withdraw.getBankMobileEditText(withdraw),
                Withdraw.getBankNameEditText(withdraw), Withdraw.getIfscEditText(withdraw), Withdraw.getBranchEditText(withdraw));
    }
}
