package com.spinandearn.SpinActivity;

import com.solvarex.ss.MyApplication;

/** Told by SdkInitializer when the second ad SDK is ready. */
public class SdkInitListener {
    public SdkInitListener(MyApplication application) {
    }

    public void onReady() {
    }
}
