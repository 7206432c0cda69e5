/*
 * Pays a watched video's coins, refreshes the total shown, stores the video cooldown flag and
 * starts the screen's timer. When the ad closes, it hands control back to the screen's
 * callShowRewardAd.
 */
package com.spinandearn.SpinActivity;

import com.solvarex.ss.Video_Screen;

/** The rewarded video's callbacks: the reward is paid and the cooldown starts. */
public class RewardCallback {
    private final Video_Screen screen;

    public RewardCallback(Video_Screen screen) {
        this.screen = screen;
    }

    public void onRewarded(int coins) {
        screen.adHelper.addCoins("Watch Video", coins);
        AppUtils.refreshTotalSpin(screen.adHelper, Video_Screen.getTotalSpinText(screen));
        SpinPrefs.putBoolean(screen, SpinPrefs.TIMER_ACTIVE_KEY, true);
        Video_Screen.callStartTimer(screen);
    }

    public void onAdClosed() {
        Video_Screen.callShowRewardAd(screen);
    }
}
