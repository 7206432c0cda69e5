/*
 * Connects SpinActivity to its layout for ButterKnife. The constructor looks up required views in
 * source, routes spin button clicks to a SpinButtonClickListener and stores wheel, spin_left and
 * total_spin in the activity. unbind clears those fields and removes the click listener.
 */
package com.solvarex.ss;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.spinandearn.SpinActivity.SpinButtonClickListener;

public class SpinActivity_ViewBinding implements Unbinder {
    private SpinActivity target;
    private View spinBtnView;

    public SpinActivity_ViewBinding(SpinActivity target, View source) {
        this.target = target;
        // findRequiredView throws if the layout lacks the id, and the message names the field and
        // method.
        View view = Utils.findRequiredView(source, R.id.spinBtn, "field 'spinBtn' and method 'spin'");
        spinBtnView = view;
        Button spinBtn = Utils.castView(view, R.id.spinBtn, "field 'spinBtn'", Button.class);
        view.setOnClickListener(new SpinButtonClickListener(this, target));
        TextView resultTv = Utils.findRequiredViewAsType(source, R.id.resultTv, "field 'resultTv'", TextView.class);
        target.wheel = Utils.findRequiredViewAsType(source, R.id.wheel, "field 'wheel'", ImageView.class);
        target.spin_left = Utils.findRequiredViewAsType(source, R.id.spin_left, "field 'spin_left'", TextView.class);
        target.total_spin = Utils.findRequiredViewAsType(source, R.id.total_spin, "field 'total_spin'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws, so each binding can be unbound
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.wheel = null;
        target.spin_left = null;
        target.total_spin = null;
        target = null;
        spinBtnView.setOnClickListener(null);
        spinBtnView = null;
    }
}
