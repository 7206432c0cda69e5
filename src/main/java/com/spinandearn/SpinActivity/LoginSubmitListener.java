/*
 * Checks the login form and, when both fields hold text, records the sign-in and replaces the
 * login screen with the start page.
 */
package com.spinandearn.SpinActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.solvarex.ss.LoginActivity;
import com.solvarex.ss.OurAppActivity;

/** Signs in: both fields are required; then "login" = 1 in "MyPref" and the start page opens. */
public class LoginSubmitListener implements View.OnClickListener {
    private final LoginActivity activity;

    public LoginSubmitListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        EditText email = LoginActivity.getEmail(activity);
        EditText password = LoginActivity.getPassword(activity);
        // Only the email is trimmed, so a password of spaces counts as filled. The first empty
        // field gets the error and the check stops there.
        if (email.getText().toString().trim().isEmpty()) {
            email.setError("Enter your email");
            return;
        }
        if (password.getText().toString().isEmpty()) {
            password.setError("Enter your password");
            return;
        }
        // commit() writes synchronously, so the flag is stored before the next activity starts.
        activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putInt("login", 1).commit();
        activity.startActivity(new Intent(activity, OurAppActivity.class));
        // Finishing the activity keeps Back from returning to the login form.
        activity.finish();
    }
}
