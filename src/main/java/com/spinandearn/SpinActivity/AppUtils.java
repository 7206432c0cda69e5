package com.spinandearn.SpinActivity;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import java.util.List;

public class AppUtils {
    /** Distinct preference files, so that the screens' "date" and "left" keys never collide. */
    public static final String MAIN_PREFS = "MainPrefs";
    public static final String SCRATCH_PREFS = "ScratchPrefs";
    public static final String PREFS_NAME = "LuckySpinPrefs";

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Writes the ledger's total coins into the view. */
    public static void refreshTotalSpin(AdHelper adHelper, TextView totalView) {
        totalView.setText(String.valueOf(adHelper.getTotalCoins()));
    }

    /** Fills the list with the ledger's rows, replacing what it held. */
    public static void loadTransactions(Context context, List<TransactionItem> items) {
        items.clear();
        new AdHelper(context).readTransactions(items);
    }

    /** Banner of the second ad SDK: a stand-in that shows nothing. */
    public void loadBanner(Activity activity, BannerAdView bannerAdView) {
    }
}
