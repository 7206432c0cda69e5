package com.spinandearn.SpinActivity;

import android.view.View;

import com.solvarex.ss.HotOfferActivity;

/**
 * The review dialog's button: with the box ticked, stores Reviewget 2 and opens the store page
 * for the review; on return onResume pays the review bonus once.
 */
public class ReviewDialogClickListener implements View.OnClickListener {
    private final HotOfferActivity activity;

    public ReviewDialogClickListener(HotOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (HotOfferActivity.getActionState(activity) != 1) {
            HotOfferActivity.getReviewText(activity).setText("Tick the box after writing your review");
            return;
        }
        HotOfferActivity.setReviewget(activity, 2);
        activity.offereditor.putInt("Reviewget", 2);
        activity.offereditor.commit();
        AppItemClickListener.openStorePage(activity, InstallClickListener.OFFER_PACKAGE);
    }
}
