/*
 * Shows a splash screen, then routes to OurAppActivity or LoginActivity by the stored login state.
 * onCreate opens the "MyPref" preferences into static fields, writes idName = 12 and reads login,
 * defaulting to -1. It then posts a SplashDelayRunnable 1.5 s later. checkConnection builds the
 * no-internet dialog and, when a network is connected, starts the next activity and finishes this
 * one; otherwise it shows the dialog with refresh and cancel listeners.
 */
package com.solvarex.ss;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Button;

import com.spinandearn.SpinActivity.BaseActivity;
import com.spinandearn.SpinActivity.SplashCancelListener;
import com.spinandearn.SpinActivity.SplashDelayRunnable;
import com.spinandearn.SpinActivity.SplashRefreshListener;

public class SplashActivity extends BaseActivity {
    public static int retryCount;

    public Button refreshButton;

    public Dialog noInternetDialog;
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;
    public int loginState;

    // Accessors used by the listener and runnable classes.
    public static void callCheckConnection(SplashActivity activity) {
        activity.checkConnection();
    }

    public static Dialog getNoInternetDialog(SplashActivity activity) {
        return activity.noInternetDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        MyApplication.getInstance();
        // Static, so the preferences and editor outlive this activity and are shared with any code
        // that reads SplashActivity.prefs.
        SplashActivity.prefs = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        SplashActivity.prefsEditor = prefs.edit();

        SplashActivity.prefsEditor.putInt("idName", 12);

        SplashActivity.prefsEditor.apply();

        // Read once here; checkConnection routes on this cached value, so this instance does not
        // see a later change to "login".
        loginState = prefs.getInt("login", -1);

        // Handler() binds to the main thread's looper here, so the runnable runs on the UI thread
        // after 1,500 ms.
        new Handler().postDelayed(new SplashDelayRunnable(this), 1500L);
    }
    /**
     * Builds a new dialog on each call. Routing happens when the Wi-Fi or mobile NetworkInfo exists
     * and is connected; a device may lack either. Otherwise the dialog is shown with a refresh
     * button.
     */
    public final void checkConnection() {
        noInternetDialog = new Dialog(this);
        noInternetDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        noInternetDialog.setContentView(R.layout.dialog_no_internet);
        noInternetDialog.setCanceledOnTouchOutside(false);
        noInternetDialog.setOnCancelListener(new SplashCancelListener(this));
        this.refreshButton = noInternetDialog.findViewById(R.id.refreshButton);

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileData = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        boolean hasNetwork = mobileData != null || wifi != null;
        if (hasNetwork) {
            // Each operand checks its own NetworkInfo for null, so the non-short-circuit | never
            // dereferences null.
            if ((wifi != null && wifi.isConnected()) | (mobileData != null && mobileData.isConnected())) {
                if (noInternetDialog.isShowing()) {
                    noInternetDialog.dismiss();
                }
                // Only the exact value 1 opens OurAppActivity; the default -1 and any other value
                // open LoginActivity.
                if (loginState == 1) {
                    startActivity(new Intent(this, OurAppActivity.class));
                    // finish() removes the splash from the back stack, so Back does not return
                    // here.
                    finish();
                    return;
                }
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                return;
            }
        }
        noInternetDialog.show();
        refreshButton.setOnClickListener(new SplashRefreshListener(this));
    }
}
