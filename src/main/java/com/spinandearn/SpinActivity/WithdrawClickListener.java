package com.spinandearn.SpinActivity;

import com.solvarex.ss.MainActivity;
import com.solvarex.ss.Withdraw;

/** The main screen's tile that opens Withdraw. */
public class WithdrawClickListener extends ScratchClickListener {
    public WithdrawClickListener(MainActivity activity) {
        super(activity, Withdraw.class);
    }
}
