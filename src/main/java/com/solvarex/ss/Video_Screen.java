/*
 * Runs a screen that loads several ad formats and drives a one-hour countdown shown in a
 * non-cancelable dialog. The countdown state (millisLeft, timerRunning, endTime) is written to the
 * "prefs2" preferences in onStop and read back in onStart, where the stored end time becomes the
 * time still left, so the count keeps going while the screen is away. startTimer arms a TimerTick
 * with the remaining time, updateTimerText renders it, and checkTimerState resets it once it has
 * stopped. The static get/call helpers pass this activity's fields and methods to any code holding
 * an instance.
 */
package com.solvarex.ss;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.spinandearn.SpinActivity.AdRequest;
import com.spinandearn.SpinActivity.AdHelper;
import com.spinandearn.SpinActivity.AdManager;
import com.spinandearn.SpinActivity.AdsInitializer;
import com.spinandearn.SpinActivity.AppUtils;
import com.spinandearn.SpinActivity.BannerAdView;
import com.spinandearn.SpinActivity.BaseActivity;
import com.spinandearn.SpinActivity.ClaimClickListener;
import com.spinandearn.SpinActivity.ExitClickListener;
import com.bumptech.glide.Glide;
import com.spinandearn.SpinActivity.RewardCallback;
import com.spinandearn.SpinActivity.RewardedAdProvider;
import com.spinandearn.SpinActivity.RewardedAdProviderImpl;
import com.spinandearn.SpinActivity.SpinPrefs;
import com.spinandearn.SpinActivity.TimerTick;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class Video_Screen extends BaseActivity {
    /**
     * Milliseconds still to count; 3600000 (one hour) is both the default read in onStart and the
     * value checkTimerState resets to.
     */
    public long millisLeft;
    /**
     * Wall-clock time in ms at which a running countdown reaches zero; startTimer sets it and
     * onStop stores it so onStart can work out the time left.
     */
    public long endTime;
    public CountDownTimer countDownTimer;
    /**
     * True while a TimerTick is counting; it decides whether onStart restarts the count and which
     * branch checkTimerState takes.
     */
    public boolean timerRunning;
    public TextView timerText;
    public Button claimButton;
    public LinearLayout fbBannerLayout;
    public InterstitialAd interstitialAd;
    public BannerAdView bannerView;
    public NativeAdLayout nativeAdLayout;
    /**
     * Built at field initialization with this activity, before onCreate runs, and passed to
     * AppUtils.refreshTotalSpin.
     */
    public final AdHelper adHelper = new AdHelper(this);
    public RewardedAdProvider rewardedAd;

    public static InterstitialAd getInterstitialAd(Video_Screen screen) {
        return screen.interstitialAd;
    }

    public static Button getExitButton(Video_Screen screen) {
        return screen.exitButton;
    }

    public static RewardedAdProvider getRewardedAd(Video_Screen screen) {
        return screen.rewardedAd;
    }

    public static void callShowRewardAd(Video_Screen screen) {
        screen.showRewardAd();
    }

    public static TextView getTotalSpinText(Video_Screen screen) {
        return screen.totalSpinText;
    }

    public static void callStartTimer(Video_Screen screen) {
        screen.startTimer();
    }

    public static void callUpdateTimerText(Video_Screen screen) {
        screen.updateTimerText();
    }

    public static void callCheckTimerState(Video_Screen screen) {
        screen.checkTimerState();
    }

    @Override
    public void onBackPressed() {
        // Back goes to MainActivity instead of the default back navigation.
        goToMain();
        finish();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        fbBannerLayout = findViewById(R.id.FBBannerAds);
        AdManager.getInstance(this).loadBanner(this, fbBannerLayout);

        // Kept in a field so getInterstitialAd can return it.
        interstitialAd = AdManager.getInstance(this).loadInterstitial(this);

        // Initialize Banner Ad
        LinearLayout bannerContainer = findViewById(R.id.bannerId);
        bannerView = new BannerAdView(this);
        bannerView.setAdUnitId(getString(R.string.banner_id));
        bannerContainer.addView(bannerView);
        new AppUtils().loadBanner(this, bannerView);

        String AdmobAppID = getString(R.string.AdmobAppID);

        // Initialization comes before getRewardedAd so the provider is requested from the
        // initialized instance.
        AdsInitializer.getInstance().initialize(this, AdmobAppID, null, null);

        rewardedAd = AdsInitializer.getInstance().getRewardedAd(this);

        // Only starts loading a rewarded ad with the R.string.reward unit; nothing is displayed at
        // this point.
        showRewardAd();

        nativeAdLayout = findViewById(R.id.NativeAdLayout);
        AdManager.loadNative(this, nativeAdLayout);

        // Must run before the timerDialog.findViewById calls below, which would otherwise
        // dereference a null dialog.
        createTimerDialog();

        totalSpinText = findViewById(R.id.total_spin);
        timerText = timerDialog.findViewById(R.id.txt_timer);
        exitButton = timerDialog.findViewById(R.id.exit);
        claimButton = findViewById(R.id.claim);

        AppUtils.refreshTotalSpin(adHelper, totalSpinText);

        if (SpinPrefs.getBoolean(getApplicationContext(), SpinPrefs.TIMER_ACTIVE_KEY, false)) {
            // Builds a second dialog that replaces the first; createTimerDialog also rebinds
            // exitButton to the new dialog, so the listener below goes on the button that is
            // actually shown.
            createTimerDialog();
            timerDialog.show();

            exitButton.setOnClickListener(new ExitClickListener(this));
        }


        claimButton.setOnClickListener(new ClaimClickListener(this));


        ((RewardedAdProviderImpl) rewardedAd).setListener(new RewardCallback(this));


    }

    public Dialog timerDialog;
    public TextView totalSpinText;

    /**
     * Each call creates a fresh Dialog and overwrites timerDialog, timerText and exitButton;
     * because it is non-cancelable, back presses and outside touches do not close it, and in this
     * class checkTimerState is where it is dismissed.
     */
    public void createTimerDialog() {
        timerDialog = new Dialog(this);
        timerDialog.setContentView(R.layout.count_timer);
        timerDialog.setCancelable(false);

        // Initialize components
        ImageView gifImageView = timerDialog.findViewById(R.id.gifImageview);
        Glide.with(this).load(R.drawable.timer).into(gifImageView);

        // Other components
        timerText = timerDialog.findViewById(R.id.txt_timer);
        exitButton = timerDialog.findViewById(R.id.exit);
    }

    /**
     * rewardedAd must be a RewardedAdProviderImpl, otherwise the cast throws ClassCastException.
     */
    public final void showRewardAd() {
        ((RewardedAdProviderImpl) rewardedAd).loadAd(getString(R.string.reward), new AdRequest.Builder()
                .build());
    }

    @SuppressLint("WrongConstant")
    public void goToMain() {
        Intent mainActivity = new Intent(Video_Screen.this, MainActivity.class);
        // If MainActivity is already in the task, the activities above it are cleared instead of a
        // new copy being stacked.
        mainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mainActivity);
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();

        SharedPreferences prefs = getSharedPreferences("prefs2", Context.MODE_PRIVATE);
        // With nothing stored yet, this defaults to a full hour and to a stopped timer.
        millisLeft = prefs.getLong("millisLeft1", 3600000);
        timerRunning = prefs.getBoolean("timerRunning1", false);

        updateTimerText();
        checkTimerState();

        if (timerRunning) {
            endTime = prefs.getLong("endTime1", 0);
            // For example, a stored endTime 90000 ms ahead of now gives millisLeft 90000, and
            // startTimer resumes a 90-second count.
            millisLeft = endTime - System.currentTimeMillis();

            // The screen was away past the end time, so the count is treated as finished: clamped
            // to 0 and stopped, after which checkTimerState resets it to an hour and dismisses the
            // dialog.
            if (millisLeft < 0) {
                millisLeft = 0;
                timerRunning = false;
                updateTimerText();
                checkTimerState();
            } else {
                startTimer();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        SharedPreferences prefs = getSharedPreferences("prefs2", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putLong("millisLeft1", millisLeft);
        editor.putBoolean("timerRunning1", timerRunning);
        editor.putLong("endTime1", endTime);
        // endTime is saved together with millisLeft so that onStart can subtract the time spent
        // away instead of resuming from a stale millisLeft.
        editor.apply();

        if (countDownTimer != null) {
            // The tick timer is cancelled while the screen is stopped, and onStart builds a new
            // one.
            countDownTimer.cancel();
        }
    }

    public final void startTimer() {
        // endTime is fixed before the timer starts, so a later onStop stores the moment the count
        // will end.
        endTime = System.currentTimeMillis() + millisLeft;
        countDownTimer = new TimerTick(this, millisLeft, 1000).start();
        timerRunning = true;
        checkTimerState();
    }

    public final void updateTimerText() {
        // Each unit subtracts the whole larger units it contains. For example, 5430000 ms is 1 h,
        // 90 min and 5430 s, giving hours 1, minutes 90-60=30 and seconds 5430-5400=30, which
        // format as "01:30:30"; 3600000 gives "01:00:00".
        int hours = (int) TimeUnit.MILLISECONDS.toHours(millisLeft) - (int) TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisLeft));

        int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(millisLeft) - (int) TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisLeft));

        int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(millisLeft) - (int) TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisLeft));

        String timeLeft = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        boolean currentTimerState = SpinPrefs.getBoolean(getApplicationContext(), SpinPrefs.TIMER_ACTIVE_KEY, false);

        // The text is only written while the TIMER_ACTIVE_KEY flag is set.
        if (currentTimerState) {
            timerText.setText(timeLeft);

        }

    }

    /**
     * A stopped timer with less than a full hour left counts as finished. The flag is cleared, the
     * timer dialog closed and millisLeft goes back to 3600000 for the next round. A running timer only refreshes the text.
     */
    public final void checkTimerState() {
        if (timerRunning) {
            System.out.print("hsduh");
            updateTimerText();
        } else if (millisLeft < 3600000) {
            SpinPrefs.putBoolean(getApplicationContext(), SpinPrefs.TIMER_ACTIVE_KEY, false);
            millisLeft = 3600000;
            updateTimerText();
            // timerDialog exists here because onCreate builds it before onStart can call this
            // method.
            timerDialog.dismiss();
        }


    }


    /**
     * Bound from the timer dialog layout and rebound each time createTimerDialog runs.
     */
    public Button exitButton;


}
