package com.spinandearn.SpinActivity;

import android.widget.CompoundButton;

import com.solvarex.ss.HotOfferActivity;

/** The review dialog's box: its button works only while the box is ticked. */
public class ReviewCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final HotOfferActivity activity;

    public ReviewCheckListener(HotOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        HotOfferActivity.setActionState(activity, isChecked ? 1 : 0);
    }
}
