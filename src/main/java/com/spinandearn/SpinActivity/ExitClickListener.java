package com.spinandearn.SpinActivity;

import android.view.View;

import com.solvarex.ss.Video_Screen;

/** The cooldown dialog's exit: back to the main screen. */
public class ExitClickListener implements View.OnClickListener {
    private final Video_Screen screen;

    public ExitClickListener(Video_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.timerDialog.dismiss();
        screen.goToMain();
    }
}
