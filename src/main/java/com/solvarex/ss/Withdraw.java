/*
 * Builds a payout screen that turns the user's spin total into an amount and offers two payout
 * forms, one in the paytm views and one in the bank views. onCreate binds every view and refreshes
 * the spin total. When AppUtils reports a network, it fills both forms with the total and its
 * derived amount, colors them by whether the amount reaches 1000, and attaches the text watchers
 * and click listeners that drive the forms. Without a network, it shows a cancelable no-internet
 * dialog with a refresh listener. The static get/set helpers give code holding an instance access
 * to the fields, and in the shown code ifsc, mobileNumber and submitButton are written only
 * through those setters.
 */
package com.solvarex.ss;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.spinandearn.SpinActivity.AdHelper;
import com.spinandearn.SpinActivity.AdManager;
import com.spinandearn.SpinActivity.AppUtils;
import com.spinandearn.SpinActivity.BankClickListener;
import com.spinandearn.SpinActivity.BankCoinTextWatcher;
import com.spinandearn.SpinActivity.BankSubmitListener;
import com.spinandearn.SpinActivity.BackClickListener;
import com.spinandearn.SpinActivity.BaseActivity;
import com.spinandearn.SpinActivity.CoinTextWatcher;
import com.spinandearn.SpinActivity.PaytmClickListener;
import com.spinandearn.SpinActivity.PaytmSubmitListener;
import com.spinandearn.SpinActivity.RefreshClickListener;

public class Withdraw extends BaseActivity {

    /**
     * Null until setIfsc has been called.
     */
    public static String getIfsc(Withdraw withdraw) {
        return withdraw.ifsc;
    }

    public static EditText getCoinEditText(Withdraw withdraw) {
        return withdraw.coinEditText;
    }

    public static EditText getMobileEditText(Withdraw withdraw) {
        return withdraw.mobileEditText;
    }

    public static EditText getPaytmNameEditText(Withdraw withdraw) {
        return withdraw.paytmNameEditText;
    }

    public static Button getSubmitButton(Withdraw withdraw) {
        return withdraw.submitButton;
    }

    /**
     * Null until setMobileNumber has been called.
     */
    public static String getMobileNumber(Withdraw withdraw) {
        return withdraw.mobileNumber;
    }

    public static EditText getBankCoinEditText(Withdraw withdraw) {
        return withdraw.bankCoinEditText;
    }

    public static TextView getBankAmountText(Withdraw withdraw) {
        return withdraw.bankAmountText;
    }

    public static Button getBankButton(Withdraw withdraw) {
        return withdraw.bankButton;
    }

    public static EditText getBankNameEditText(Withdraw withdraw) {
        return withdraw.bankNameEditText;
    }

    public static EditText getIfscEditText(Withdraw withdraw) {
        return withdraw.ifscEditText;
    }

    public static EditText getBranchEditText(Withdraw withdraw) {
        return withdraw.branchEditText;
    }

    /**
     * Holds points divided by 20 as computed in onCreate, unless setAmountValue has replaced it.
     */
    public static float getAmountValue(Withdraw withdraw) {
        return withdraw.amountValue;
    }

    public static EditText getBankMobileEditText(Withdraw withdraw) {
        return withdraw.bankMobileEditText;
    }

    public static TextView getAmountText(Withdraw withdraw) {
        return withdraw.amountText;
    }

    public static LinearLayout getBankCardLayout(Withdraw withdraw) {
        return withdraw.bankCardLayout;
    }

    public static LinearLayout getPaytmCardLayout(Withdraw withdraw) {
        return withdraw.paytmCardLayout;
    }

    public static LinearLayout getPaytmLayout(Withdraw withdraw) {
        return withdraw.paytmLayout;
    }

    public static LinearLayout getBankLayout(Withdraw withdraw) {
        return withdraw.bankLayout;
    }

    public static TextView getTotalSpinText(Withdraw withdraw) {
        return withdraw.totalSpinText;
    }

    public static Button getPaytmButton(Withdraw withdraw) {
        return withdraw.paytmButton;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        // Adds the fullscreen flag to the window's existing flags instead of replacing them.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        fbBannerLayout = findViewById(R.id.FBBannerAds);
        AdManager.getInstance(this).loadBanner(this, fbBannerLayout);

        totalSpinText = findViewById(R.id.total_spin);
        totalRupeeText = findViewById(R.id.total_rupee);
        backImage = findViewById(R.id.back);
        paytmLayout = findViewById(R.id.paytm);
        bankLayout = findViewById(R.id.bank);
        paytmCardLayout = findViewById(R.id.paytmcard);
        coinEditText = findViewById(R.id.coin);
        amountText = findViewById(R.id.amount);
        mobileEditText = findViewById(R.id.mobileno);
        paytmButton = findViewById(R.id.btnwptm);
        bankCardLayout = findViewById(R.id.bankcard);
        bankButton = findViewById(R.id.btnwbnk);
        bankCoinEditText = findViewById(R.id.bankcoin);
        bankAmountText = findViewById(R.id.bankamount);
        bankMobileEditText = findViewById(R.id.bankmobileno);
        bankNameEditText = findViewById(R.id.bankname);
        paytmNameEditText = findViewById(R.id.ptmname);
        ifscEditText = findViewById(R.id.ifsccode);
        branchEditText = findViewById(R.id.branch);


        // The points below are parsed from totalSpinText's current text, so this refresh comes
        // before that read.
        AppUtils.refreshTotalSpin(adHelper, totalSpinText);


        if (AppUtils.isNetworkAvailable(this)) {
            // The displayed total must be a plain integer, because parseInt throws
            // NumberFormatException on any other text, including an empty string.
            int points = Integer.parseInt(totalSpinText.getText().toString());

            // Integer division happens before the float cast, so the fraction is dropped. For
            // example, 2519 points gives 125 and then 125.0, shown as "125.0".
            amountValue = (float) (points / 20);
            // Both coin fields start with the full spin total, matching the amounts written below.
            coinEditText.setText(totalSpinText.getText().toString());
            bankCoinEditText.setText(totalSpinText.getText().toString());

            // The threshold is reached at 20000 points (20000/20 = 1000), which takes the other
            // branch; 19999 points gives 999 and stays in this branch.
            if (amountValue < 1000f) {
                totalRupeeText.setText(String.valueOf(amountValue));
                amountText.setText(String.valueOf(amountValue));
                bankAmountText.setText(String.valueOf(amountValue));
                totalRupeeText.setTextColor(Color.parseColor("#D61919"));
                amountText.setTextColor(Color.parseColor("#D61919"));
                bankAmountText.setTextColor(Color.parseColor("#D61919"));
                bankButton.setBackgroundColor(Color.parseColor("#D50000"));
                paytmButton.setBackgroundColor(Color.parseColor("#D50000"));
            } else {
                totalRupeeText.setText(String.valueOf(amountValue));
                amountText.setText(String.valueOf(amountValue));
                bankAmountText.setText(String.valueOf(amountValue));
                totalRupeeText.setTextColor(Color.parseColor("#388E3C"));
                amountText.setTextColor(Color.parseColor("#388E3C"));
                bankAmountText.setTextColor(Color.parseColor("#388E3C"));
                bankButton.setBackgroundColor(Color.parseColor("#00C853"));
                paytmButton.setBackgroundColor(Color.parseColor("#00C853"));
            }

            backImage.setOnClickListener(new BackClickListener(this));


            // Each watcher gets the point total captured at this moment, not a live value.
            coinEditText.addTextChangedListener(new CoinTextWatcher(this, points));

            paytmLayout.setOnClickListener(new PaytmClickListener(this));

            paytmButton.setOnClickListener(new PaytmSubmitListener(this));

            bankCoinEditText.addTextChangedListener(new BankCoinTextWatcher(this, points));

            bankLayout.setOnClickListener(new BankClickListener(this));

            bankButton.setOnClickListener(new BankSubmitListener(this));

        } else {

            // Inflated with a null parent, so the dialog's content view supplies the layout's
            // container.
            View dialogNoInternet = getLayoutInflater().inflate(R.layout.dialog_no_internet, null, false);
            Dialog noInternetDialog = new Dialog(this);
            noInternetDialog.setContentView(dialogNoInternet);
            noInternetDialog.setCancelable(true);
            refreshButton = dialogNoInternet.findViewById(R.id.refreshButton);

            // The listener receives the dialog so that it can act on it when refresh is pressed.
            refreshButton.setOnClickListener(new RefreshClickListener(this, noInternetDialog));
            noInternetDialog.show();

        }
    }

    /**
     * Setters return the value they store, so a caller can assign it and use it in one expression.
     */
    public static String setIfsc(Withdraw withdraw, String value) {
        withdraw.ifsc = value;
        return value;
    }

    public static String setMobileNumber(Withdraw withdraw, String value) {
        withdraw.mobileNumber = value;
        return value;
    }

    /**
     * The only assignment to submitButton in this class; onCreate never binds it from the layout.
     */
    public static Button setSubmitButton(Withdraw withdraw, Button button) {
        withdraw.submitButton = button;
        return button;
    }

    public static float setAmountValue(Withdraw withdraw, float value) {
        withdraw.amountValue = value;
        return value;
    }

    public String ifsc;
    /**
     * Total points divided by 20 (integer division), compared with 1000 in onCreate to choose the
     * color set.
     */
    public float amountValue;

    public Button submitButton;
    public LinearLayout fbBannerLayout;
    public TextView totalSpinText;
    /**
     * Built at field initialization with this activity, before onCreate runs, and passed to
     * AppUtils.refreshTotalSpin.
     */
    public final AdHelper adHelper = new AdHelper(this);
    public ImageView backImage;

    public EditText ifscEditText;
    public EditText branchEditText;

    /**
     * Bound only when the no-internet dialog is built; it stays null on the network path.
     */
    public Button refreshButton;
    public LinearLayout paytmLayout;
    public LinearLayout bankLayout;
    public LinearLayout paytmCardLayout;
    public LinearLayout bankCardLayout;
    public EditText coinEditText;
    public TextView amountText;
    public EditText mobileEditText;
    public Button paytmButton;
    public EditText bankCoinEditText;
    public TextView bankAmountText;
    public EditText bankMobileEditText;
    public EditText bankNameEditText;
    public EditText paytmNameEditText;

    public Button bankButton;
    public String mobileNumber;
    /**
     * Shows the same amount as amountText and bankAmountText and is colored by the same threshold.
     */
    public TextView totalRupeeText;


}
