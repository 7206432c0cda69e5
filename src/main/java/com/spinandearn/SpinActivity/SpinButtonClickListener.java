/*
 * Forwards a click on the bound spin button to the target activity's spin method, passing the
 * clicked view.
 */
package com.spinandearn.SpinActivity;

import android.view.View;

import com.solvarex.ss.SpinActivity;
import com.solvarex.ss.SpinActivity_ViewBinding;

/** The spin button bound by SpinActivity_ViewBinding: calls the target's spin. */
public class SpinButtonClickListener implements View.OnClickListener {
    private final SpinActivity target;

    public SpinButtonClickListener(SpinActivity_ViewBinding binding, SpinActivity target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed on, so spin receives the button itself.
        target.spin(view);
    }
}
