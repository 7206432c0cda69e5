package com.spinandearn.SpinActivity;

import com.solvarex.ss.MainActivity;
import com.solvarex.ss.Video_Screen;

/** The main screen's tile that opens Video_Screen. */
public class WatchVideoClickListener extends ScratchClickListener {
    public WatchVideoClickListener(MainActivity activity) {
        super(activity, Video_Screen.class);
    }
}
