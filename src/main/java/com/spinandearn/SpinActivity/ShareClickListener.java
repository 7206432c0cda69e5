/*
 * Builds an ACTION_SEND intent whose plain text ends in this app's store page, made from the
 * running package name, and offers it through a chooser.
 */
package com.spinandearn.SpinActivity;

import android.content.Intent;
import android.view.View;

import com.solvarex.ss.MainActivity;

/** Share: a chooser with a text and this app's store link. */
public class ShareClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public ShareClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, "Spin, scratch and earn coins: https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // createChooser makes the user pick the target app each time instead of using a saved
        // default.
        activity.startActivity(Intent.createChooser(share, "Share via"));
    }
}
