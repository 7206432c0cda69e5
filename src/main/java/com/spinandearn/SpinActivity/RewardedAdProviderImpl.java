package com.spinandearn.SpinActivity;

/**
 * Rewarded video of the ad stand-in: loading needs no network, and a loaded video "plays" at once,
 * grants the reward and closes.
 */
public class RewardedAdProviderImpl implements RewardedAdProvider {
    /** Coins the stand-in's video grants. */
    public static final int REWARD_COINS = 20;

    private RewardCallback listener;
    private boolean loaded;

    public void setListener(RewardCallback listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        loaded = true;
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public void show() {
        loaded = false;
        listener.onRewarded(REWARD_COINS);
        listener.onAdClosed();
    }
}
