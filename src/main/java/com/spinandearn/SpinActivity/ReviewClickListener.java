package com.spinandearn.SpinActivity;

import android.view.View;

import com.solvarex.ss.HotOfferActivity;

/** Review: the offered app's store page; on return the review dialog shows (Reviewget 1). */
public class ReviewClickListener implements View.OnClickListener {
    private final HotOfferActivity activity;

    public ReviewClickListener(HotOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.offereditor.putInt("Reviewget", 1);
        activity.offereditor.commit();
        AppItemClickListener.openStorePage(activity, InstallClickListener.OFFER_PACKAGE);
    }
}
