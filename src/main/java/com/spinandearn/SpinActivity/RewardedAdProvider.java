package com.spinandearn.SpinActivity;

/** A rewarded video that can be shown once loaded. */
public interface RewardedAdProvider {
    boolean isLoaded();

    void show();
}
