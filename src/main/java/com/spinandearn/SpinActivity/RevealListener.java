/*
 * Runs once a card is fully scratched. It lowers the shared spin count, saves the count under
 * "left" and shows it, opens the win dialog with the card's number, and shows the retry card
 * again.
 */
package com.spinandearn.SpinActivity;

import android.view.View;

import com.cooltechworks.views.ScratchTextView;
import com.solvarex.ss.ScratchActivity;

/** A card scratched off: one of the day's cards used, its number won, the next card offered. */
public class RevealListener implements ScratchTextView.IRevealListener {
    private final ScratchActivity activity;

    public RevealListener(ScratchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRevealed(ScratchTextView tv) {
        ScratchActivity.leftSpins--;
        PrefsHelper.prefsEditor.putInt("left", ScratchActivity.leftSpins);
        // commit writes synchronously, so the lowered count is stored before the win dialog
        // appears.
        PrefsHelper.prefsEditor.commit();
        ScratchActivity.getLeftText(activity).setText(String.valueOf(ScratchActivity.leftSpins));
        // The card's text must be a plain integer, such as "25". Any other text makes parseInt
        // throw NumberFormatException.
        activity.showWinDialog(activity, Integer.parseInt(tv.getText().toString()), "Scratch Card");
        ScratchActivity.getRetryCard(activity).setVisibility(View.VISIBLE);
    }

    @Override
    public void onRevealPercentChangedListener(ScratchTextView stv, float percent) {
    }
}
