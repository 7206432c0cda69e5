/*
 * Validates and performs a withdrawal for either form. The protected constructor takes the form's
 * reason text, coin field, mobile field and any further required fields; BankSubmitListener
 * supplies the bank ones. onClick gathers the fields, runs the checks in a fixed order and shows
 * the first failure in a toast. Only when every check passes does it write a negative ledger row
 * and refresh the shown total.
 */
package com.spinandearn.SpinActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.solvarex.ss.Withdraw;

/**
 * Submits the Paytm form: every field filled, a 10-digit mobile number, no more coins than the
 * total and an amount of at least 1000; then the coins leave the ledger.
 */
public class PaytmSubmitListener implements View.OnClickListener {
    private final Withdraw withdraw;
    private final String reason;
    private final EditText coinField;
    private final EditText mobileField;
    private final EditText[] otherFields;

    protected PaytmSubmitListener(Withdraw withdraw, String reason, EditText coinField, EditText mobileField, EditText... otherFields) {
        this.withdraw = withdraw;
        this.reason = reason;
        this.coinField = coinField;
        this.mobileField = mobileField;
        this.otherFields = otherFields;
    }

    public PaytmSubmitListener(Withdraw withdraw) {
        this(withdraw, "Paytm Withdraw", Withdraw.getCoinEditText(withdraw), Withdraw.getMobileEditText(withdraw), Withdraw.getPaytmNameEditText(withdraw));
    }

    /**
     * Turns blank or non-numeric text into 0 instead of throwing; CoinTextWatcher relies on it
     * too.
     */
    static int parseCoins(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onClick(View view) {
        // The pressed button and mobile number are stored on the screen before any check, so they
        // are set even when validation fails.
        Withdraw.setSubmitButton(withdraw, (Button) view);
        String mobile = Withdraw.setMobileNumber(withdraw, mobileField.getText().toString().trim());
        boolean empty = coinField.getText().toString().trim().isEmpty() || mobile.isEmpty();
        for (EditText field : otherFields) {
            empty |= field.getText().toString().trim().isEmpty();
        }
        int coins = parseCoins(coinField.getText().toString());
        // The total is read from the displayed text, not the ledger, so it is only as current as
        // the last refresh.
        int total = parseCoins(Withdraw.getTotalSpinText(withdraw).getText().toString());
        String problem = null;
        if (empty) {
            problem = "Fill in every field";
        } else if (!mobile.matches("\\d{10}")) {
            problem = "Enter a 10-digit mobile number";
        } else if (coins > total) {
            // Withdrawing exactly the total passes this check.
            problem = "You have only " + total + " coins";
        } else if (coins / 20 < 1000) {
            problem = "The amount must be at least 1000";
        }
        if (problem != null) {
            Toast.makeText(withdraw, problem, Toast.LENGTH_SHORT).show();
            return;
        }
        // A negative row lowers the ledger sum by the withdrawn coins.
        withdraw.adHelper.addCoins(reason, -coins);
        AppUtils.refreshTotalSpin(withdraw.adHelper, Withdraw.getTotalSpinText(withdraw));
        Toast.makeText(withdraw, "Withdrawal of " + (coins / 20) + " requested", Toast.LENGTH_LONG).show();
    }
}
