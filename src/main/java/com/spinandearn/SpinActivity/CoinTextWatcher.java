/*
 * Recomputes the withdrawal amount after every edit of a coin field. It parses the text, divides
 * by 20, stores the result on the Withdraw screen and writes it into the amount view. The public
 * constructor picks the Paytm amount view, and its points argument is unused.
 */
package com.spinandearn.SpinActivity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.solvarex.ss.Withdraw;

/** The Paytm form's coins: their amount (coins / 20) is shown as they are typed. */
public class CoinTextWatcher implements TextWatcher {
    private final Withdraw withdraw;
    private final TextView amountView;

    protected CoinTextWatcher(Withdraw withdraw, TextView amountView) {
        this.withdraw = withdraw;
        this.amountView = amountView;
    }

    public CoinTextWatcher(Withdraw withdraw, int points) {
        this(withdraw, Withdraw.getAmountText(withdraw));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Integer division happens before the cast, so fractions are dropped: 59 coins give 2.0,
        // and blank or non-numeric text gives 0.0.
        float amount = (float) (PaytmSubmitListener.parseCoins(s.toString()) / 20);
        Withdraw.setAmountValue(withdraw, amount);
        amountView.setText(String.valueOf(amount));
    }
}
