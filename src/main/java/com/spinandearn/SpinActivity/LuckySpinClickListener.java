package com.spinandearn.SpinActivity;

import com.solvarex.ss.MainActivity;
import com.solvarex.ss.LuckySpin;

/** The main screen's tile that opens LuckySpin. */
public class LuckySpinClickListener extends ScratchClickListener {
    public LuckySpinClickListener(MainActivity activity) {
        super(activity, LuckySpin.class);
    }
}
