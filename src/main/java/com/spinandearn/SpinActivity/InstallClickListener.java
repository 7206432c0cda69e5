/*
 * Drives the hot offer's button. It looks up the offered package's launch intent on each tap. Only
 * when the button reads Open and the app is installed does it launch the app and call Startorfail.
 * Otherwise it opens the store page.
 */
package com.spinandearn.SpinActivity;

import android.content.Intent;
import android.view.View;

import com.solvarex.ss.HotOfferActivity;

/** "Install" opens the offered app's store page; "Open" launches it and starts the offer timer. */
public class InstallClickListener implements View.OnClickListener {
    public static final String OFFER_PACKAGE = "com.avinfo.gov.info.rtovehicleinfo";

    private final HotOfferActivity activity;

    public InstallClickListener(HotOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(OFFER_PACKAGE);
        // If the button reads Open but the app has since been removed, launch is null and the tap
        // falls through to the store page.
        if ("Open".contentEquals(HotOfferActivity.getInstallButton(activity).getText()) && launch != null) {
            activity.startActivity(launch);
            activity.Startorfail();
        } else {
            AppItemClickListener.openStorePage(activity, OFFER_PACKAGE);
        }
    }
}
