/*
 * Builds the home screen of tiles. onCreate loads two banner placements and an interstitial,
 * writes 0 to "app_1" in the "offer" preferences and points the static PrefsHelper preferences at
 * the AppUtils.MAIN_PREFS file. With a network, it animates the bonus image, refreshes the spin
 * total, uses the stored date and "bonuscoin" to decide whether the bonus tile shows, and gives
 * each tile a listener built with this activity. Without a network, it shows a blocking dialog
 * instead. Back navigation hands off to OurAppActivity through the shared
 * SplashActivity.retryCount.
 */
package com.solvarex.ss;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.spinandearn.SpinActivity.AdHelper;
import com.spinandearn.SpinActivity.AdManager;
import com.spinandearn.SpinActivity.AppUtils;
import com.spinandearn.SpinActivity.BannerAdView;
import com.spinandearn.SpinActivity.BaseActivity;
import com.spinandearn.SpinActivity.BonusClickListener;
import com.spinandearn.SpinActivity.HotClickListener;
import com.bumptech.glide.Glide;
import com.spinandearn.SpinActivity.LuckySpinClickListener;
import com.spinandearn.SpinActivity.NoInternetRetryListener;
import com.spinandearn.SpinActivity.PrefsHelper;
import com.spinandearn.SpinActivity.RateUsClickListener;
import com.spinandearn.SpinActivity.ScratchClickListener;
import com.spinandearn.SpinActivity.ShareClickListener;
import com.spinandearn.SpinActivity.SpinClickListener;
import com.spinandearn.SpinActivity.TransactionClickListener;
import com.spinandearn.SpinActivity.WatchVideoClickListener;
import com.spinandearn.SpinActivity.WithdrawClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MainActivity extends BaseActivity {

    public int coinCount = 50;
    public TextView totalSpin;

    public LinearLayout bonusLayout, spinLayout, scratchLayout, luckySpinLayout, transactionLayout, hotLayout, watchVideoLayout, rateUsLayout, shareLayout, withdrawLayout;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    public InterstitialAd interstitialAd;
    public BannerAdView bannerAd;
    public LinearLayout adsLayout;
    public Intent launchIntent;
    public Button refreshButton;
    public ImageView bonusImageView;

    public Context context;

    /**
     * Built during field initialization with this activity. It is passed with totalSpin to
     * AppUtils.refreshTotalSpin in both onCreate and onResume.
     */
    public final AdHelper adHelper = new AdHelper(this);

    /**
     * These static accessors take the activity as an argument, so classes outside it, such as the
     * click listeners built in onCreate, can reach its views, its interstitial and its stored
     * intent.
     */
    public static TextView getTotalSpin(MainActivity activity) {
        return activity.totalSpin;
    }

    public static LinearLayout getBonusLayout(MainActivity activity) {
        return activity.bonusLayout;
    }

    public static InterstitialAd getInterstitialAd(MainActivity activity) {
        return activity.interstitialAd;
    }

    public static Intent getLaunchIntent(MainActivity activity) {
        return activity.launchIntent;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Setting the shared counter to 1 before opening OurAppActivity makes that screen show its
        // yes/no exit panel instead of the start card, and hide its banner. finish() then removes
        // this activity from the back stack.
        SplashActivity.retryCount = 1;

        Intent intent = new Intent(MainActivity.this, OurAppActivity.class);
        startActivity(intent);
        finish();

    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        adsLayout = (LinearLayout) findViewById(R.id.FBBannerAds);
        AdManager.getInstance(this).loadBanner(this, adsLayout);
        interstitialAd = AdManager.getInstance(this).loadInterstitial(this);

        // A second banner is created in code with the unit id from R.string.banner_id, added to
        // the bannerId container and loaded through AppUtils.
        LinearLayout banner = findViewById(R.id.bannerId);
        bannerAd = new BannerAdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner_id));
        banner.addView(bannerAd);
        new AppUtils().loadBanner(this, bannerAd);

        prefs = getSharedPreferences(
                "offer", Context.MODE_PRIVATE);

        prefsEditor = prefs.edit();
        // "app_1" is reset to 0 each time this screen is created. commit() writes synchronously
        // before the code goes on.
        prefsEditor.putInt("app_1", 0);


        prefsEditor.commit();

        context = getApplicationContext();

        new PrefsHelper(context);
        // PrefsHelper.prefs is a static field that ScratchActivity repoints at
        // AppUtils.SCRATCH_PREFS, so code reading it sees whichever file the most recently created
        // of the two activities chose. The "date" key used here therefore lives in a different
        // file from the scratch screen's "date".
        PrefsHelper.prefs = getSharedPreferences(
                AppUtils.MAIN_PREFS, PrefsHelper.MODE);
        PrefsHelper.prefsEditor = PrefsHelper.prefs.edit();

        spinLayout = findViewById(R.id.SpinLinearLayoutt);
        scratchLayout = findViewById(R.id.ScratchLinearLayoutt);
        luckySpinLayout = findViewById(R.id.LuckySpinLayout);
        totalSpin = findViewById(R.id.total_spin);
        transactionLayout = findViewById(R.id.Transactionlayout);
        hotLayout = findViewById(R.id.Hotlayout);
        watchVideoLayout = findViewById(R.id.Watchvideolayout);
        rateUsLayout = findViewById(R.id.rateus);
        shareLayout = findViewById(R.id.share);
        bonusLayout = findViewById(R.id.bonusLinearLayout);
        withdrawLayout = findViewById(R.id.Withdrewlayout);
        bonusImageView = findViewById(R.id.bounsimageview);



        // The network is checked only once, at creation. When it is absent no tile gets a
        // listener, so the tiles do nothing until the retry path runs.
        if (AppUtils.isNetworkAvailable(this)) {

            Glide.with(this)
                    .load(R.drawable.giphy)
                    .into(bonusImageView);

            AppUtils.refreshTotalSpin(adHelper, totalSpin);

            // Dates are compared as day-month-year strings formatted in the default time zone, so
            // a new day starts at local midnight.
            SimpleDateFormat simpleDateFormatD = new SimpleDateFormat("dd-MM-yyyy");
            Date date = new Date();
            String current_date = simpleDateFormatD.format(date);
            String savedDate = PrefsHelper.prefs.getString("date", "Aa");

            // Defaults to 1, so the bonus tile shows when nothing has been stored yet.
            int savedBonusCoin = PrefsHelper.prefs.getInt("bonuscoin", 1);

            // Even when this branch runs, savedDate still holds "Aa", which never equals a
            // formatted date. A first run therefore also takes the else branch below, which stores
            // the date again along with a "bonuscoin" of 1.
            if (savedDate == "Aa") {
                PrefsHelper.prefsEditor.putString("date", current_date);
                PrefsHelper.prefsEditor.commit();
            }


            // On the same day, the bonus tile shows only while "bonuscoin" is 1. On a new day the
            // stored date is updated, "bonuscoin" goes back to 1 and the tile is shown.
            if (savedDate.equals(current_date)) {

                if (savedBonusCoin == 1) {
                    bonusLayout.setVisibility(View.VISIBLE);
                } else {
                    bonusLayout.setVisibility(View.INVISIBLE);
                }

            } else {
                PrefsHelper.prefsEditor.putString("date", current_date);
                PrefsHelper.prefsEditor.putInt("bonuscoin", 1);
                PrefsHelper.prefsEditor.commit();

                bonusLayout.setVisibility(View.VISIBLE);

            }

            bonusLayout.setOnClickListener(new BonusClickListener(this));


            spinLayout.setOnClickListener(new SpinClickListener(this));


            watchVideoLayout.setOnClickListener(new WatchVideoClickListener(this));


            scratchLayout.setOnClickListener(new ScratchClickListener(this));


            luckySpinLayout.setOnClickListener(new LuckySpinClickListener(this));

            transactionLayout.setOnClickListener(new TransactionClickListener(this));

            hotLayout.setOnClickListener(new HotClickListener(this));


            withdrawLayout.setOnClickListener(new WithdrawClickListener(this));


            rateUsLayout.setOnClickListener(new RateUsClickListener(this));


            shareLayout.setOnClickListener(new ShareClickListener(this));

        }

        else

        {
            // This dialog is not cancelable, so neither a back press nor an outside touch closes
            // it. Only the NoInternetRetryListener, which receives both this activity and the
            // dialog, responds to the refresh button.
            View view = getLayoutInflater().inflate(R.layout.dialog_no_internet, null, false);

            Dialog noInternetDialog = new Dialog(this);

            noInternetDialog.setContentView(view);
            noInternetDialog.setCancelable(false);
            refreshButton = view.findViewById(R.id.refreshButton);

            refreshButton.setOnClickListener(new NoInternetRetryListener(this, noInternetDialog));


            noInternetDialog.show();
        }


    }



    @Override
    public void onResume() {
        // onResume also runs right after onCreate and each time the user comes back from another
        // screen. The total is therefore refreshed at launch and after each return, even if the
        // network was missing at creation.
        super.onResume();

        AppUtils.refreshTotalSpin(adHelper, totalSpin);
    }

    /**
     * Stores the intent and returns that same object, so a caller can store and launch it in one
     * expression.
     */
    public static Intent setLaunchIntent(MainActivity activity, Intent intent) {
        activity.launchIntent = intent;
        return intent;
    }

}
