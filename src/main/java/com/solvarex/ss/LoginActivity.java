/*
 * Shows the login form and exposes its email and password fields through static getters. When a
 * network is available, the submit button gets a LoginSubmitListener holding this activity.
 * Offline, a no-internet dialog is shown instead, its refresh button gets a LoginRefreshListener
 * holding both the activity and that dialog, and submit gets no listener.
 */
package com.solvarex.ss;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.spinandearn.SpinActivity.BaseActivity;
import com.spinandearn.SpinActivity.AppUtils;
import com.spinandearn.SpinActivity.LoginSubmitListener;
import com.spinandearn.SpinActivity.LoginRefreshListener;

public class LoginActivity extends BaseActivity {
    public EditText email;
    public EditText password;
    public Button refreshButton;
    public Button submitButton;

    public static EditText getEmail(LoginActivity activity) {
        return activity.email;
    }

    public static EditText getPassword(LoginActivity activity) {
        return activity.password;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.email = (EditText) findViewById(R.id.EmilEdittext);
        this.password = (EditText) findViewById(R.id.PasswordEditText);
        this.submitButton = (Button) findViewById(R.id.SubmitButton);
        // Connectivity is checked once, at creation.
        if (AppUtils.isNetworkAvailable(this)) {
            this.submitButton.setOnClickListener(new LoginSubmitListener(this));
            return;
        }
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_no_internet, null, false);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(dialogView);
        // With setCancelable(false), back presses and outside taps cannot close the dialog, so it
        // stays until code dismisses it.
        dialog.setCancelable(false);
        this.refreshButton = dialogView.findViewById(R.id.refreshButton);
        this.refreshButton.setOnClickListener(new LoginRefreshListener(this, dialog));
        dialog.show();
    }
}
