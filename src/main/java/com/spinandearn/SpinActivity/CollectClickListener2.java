package com.spinandearn.SpinActivity;

import android.app.Dialog;

import com.solvarex.ss.ScratchActivity;

/** Collect of the scratch card's win dialog. */
public class CollectClickListener2 extends CollectClickListener {
    public CollectClickListener2(ScratchActivity activity, AdHelper adHelper, String reason, int coins, Dialog dialog) {
        super(activity, adHelper, reason, coins, dialog);
    }
}
