package com.spinandearn.SpinActivity;

import android.app.Application;

/** Starts the second ad SDK, a stand-in that serves no ad, and tells the listener it is ready. */
public final class SdkInitializer {
    private SdkInitializer() {
    }

    public static void initSdk(Application application, SdkInitListener listener) {
        listener.onReady();
    }
}
