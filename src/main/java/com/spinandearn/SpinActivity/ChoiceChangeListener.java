/*
 * Turns a toggle-group selection into LuckySpin's chosen number by reading the label of the
 * checked button.
 */
package com.spinandearn.SpinActivity;

import android.widget.TextView;

import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;
import com.solvarex.ss.LuckySpin;

/** Stores the number chosen in the lucky spin's toggle group. */
public class ChoiceChangeListener implements SingleSelectToggleGroup.OnCheckedChangeListener {
    private final LuckySpin spin;

    public ChoiceChangeListener(LuckySpin spin) {
        this.spin = spin;
    }

    @Override
    public void onCheckedChanged(SingleSelectToggleGroup group, int checkedId) {
        TextView choice = group.findViewById(checkedId);
        // Each toggle's text must be a plain integer such as "7"; any other label makes parseInt
        // throw NumberFormatException.
        LuckySpin.setSelectedChoice(spin, Integer.parseInt(choice.getText().toString()));
    }
}
