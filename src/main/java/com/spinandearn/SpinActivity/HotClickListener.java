package com.spinandearn.SpinActivity;

import com.solvarex.ss.MainActivity;
import com.solvarex.ss.HotOfferActivity;

/** The main screen's tile that opens HotOfferActivity. */
public class HotClickListener extends ScratchClickListener {
    public HotClickListener(MainActivity activity) {
        super(activity, HotOfferActivity.class);
    }
}
