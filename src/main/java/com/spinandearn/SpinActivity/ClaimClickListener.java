/*
 * Routes taps on the video screen's claim button. While the cooldown flag is set in SpinPrefs, it
 * shows the timer dialog and refreshes its text. Otherwise it plays the loaded rewarded video or
 * asks the screen to load one.
 */
package com.spinandearn.SpinActivity;

import android.view.View;

import com.solvarex.ss.Video_Screen;

/** Claim: in the cooldown its timer dialog; else the rewarded video, or a reload when none is loaded. */
public class ClaimClickListener implements View.OnClickListener {
    private final Video_Screen screen;

    public ClaimClickListener(Video_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        if (SpinPrefs.getBoolean(screen, SpinPrefs.TIMER_ACTIVE_KEY, false)) {
            screen.createTimerDialog();
            screen.timerDialog.show();
            Video_Screen.getExitButton(screen).setOnClickListener(new ExitClickListener(screen));
            Video_Screen.callUpdateTimerText(screen);
            // Returning here keeps a video from playing during the cooldown.
            return;
        }
        RewardedAdProvider ad = Video_Screen.getRewardedAd(screen);
        if (ad.isLoaded()) {
            ad.show();
        } else {
            Video_Screen.callShowRewardAd(screen);
        }
    }
}
