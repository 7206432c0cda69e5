/*
 * Ends the app's visible flow when the exit prompt is confirmed.
 */
package com.spinandearn.SpinActivity;

import android.view.View;

import com.solvarex.ss.OurAppActivity;

/** "Yes" of the exit prompt: leaves the app. */
public class YesClickListener implements View.OnClickListener {
    private final OurAppActivity activity;

    public YesClickListener(OurAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // finishAffinity closes this activity and those below it in the task, so no earlier screen
        // remains to return to.
        activity.finishAffinity();
    }
}
