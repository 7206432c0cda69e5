package com.spinandearn.SpinActivity;

import com.solvarex.ss.MainActivity;
import com.solvarex.ss.Transaction;

/** The main screen's tile that opens Transaction. */
public class TransactionClickListener extends ScratchClickListener {
    public TransactionClickListener(MainActivity activity) {
        super(activity, Transaction.class);
    }
}
