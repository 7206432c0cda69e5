package com.spinandearn.SpinActivity;

import android.content.Context;
import android.widget.Toast;

/** Makes the offer screen's toasts; type tells a success (1) from a notice (3). */
public final class ToastMaker {
    private ToastMaker() {
    }

    public static Toast makeText(Context context, String text, int duration, int type) {
        return Toast.makeText(context, text, duration);
    }
}
