/*
 * Runs a scratch card with a daily allowance of 10 and a six-hour cooldown. onCreate loads ads and
 * points the static PrefsHelper preferences at AppUtils.SCRATCH_PREFS. With a network, it restores
 * "left" to 10 on a new day, shows the count, puts a random entry of scratchValues on the card,
 * and hands reveal and retry to listener classes. The cooldown state (millisLeft, timerRunning,
 * endTime) is saved to the "scratchtimer" preferences in onStop and reloaded in onStart.
 * ScratchCountdownTimer drives the ticks, and the SpinPrefs SCRATCH_TIMER_KEY flag marks an active
 * cooldown. The static run and get helpers let listener classes reach the timer methods and views.
 */
package com.solvarex.ss;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.cooltechworks.views.ScratchTextView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.spinandearn.SpinActivity.AdHelper;
import com.spinandearn.SpinActivity.AdManager;
import com.spinandearn.SpinActivity.AppUtils;
import com.spinandearn.SpinActivity.BannerAdView;
import com.spinandearn.SpinActivity.BaseActivity;
import com.spinandearn.SpinActivity.CollectClickListener;
import com.spinandearn.SpinActivity.CollectTimer;
import com.bumptech.glide.Glide;
import com.spinandearn.SpinActivity.PrefsHelper;
import com.spinandearn.SpinActivity.RetryClickListener;
import com.spinandearn.SpinActivity.RevealListener;
import com.spinandearn.SpinActivity.ScratchCountdownTimer;
import com.spinandearn.SpinActivity.ScratchRetryListener;
import com.spinandearn.SpinActivity.SpinPrefs;
import com.spinandearn.SpinActivity.TimerExitListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class ScratchActivity extends BaseActivity {

    public InterstitialAd interstitialAd;
    public TextView totalSpin, leftText;
    public LinearLayout adsLayout;
    /**
     * Static, so listener classes can reach it without an instance; it holds the application
     * context, not the activity.
     */
    public static Context context;
    /**
     * Mirrors the stored "left" count after onCreate and after each refill in checkSpinRefill.
     */
    public static int leftSpins;
    public CardView retryCard;

    /**
     * Wall-clock time in milliseconds at which the running countdown ends. onStart subtracts the
     * current time from it to find how much is left.
     */
    public long endTime;
    public CountDownTimer timer;
    public ScratchTextView scratchView;
    public Dialog timerDialog;
    public Button exitButton, refreshButton;
    public BannerAdView bannerAd;

    public TextView timerText;
    /**
     * Holds the last formatted time; it is replaced on the first updateTimerDisplay call, which
     * onStart always makes.
     */
    public String timeText = "a";
    public boolean timerRunning;
    public long millisLeft;
    public NativeAdLayout collectAdLayout;
    public ImageView gifImage;


    public final AdHelper spinCounter = new AdHelper(this);


    /**
     * onCreate picks an index from 0 to 319, so this array must hold at least 320 entries. Each
     * index is equally likely, so a value appears on the card in proportion to how often it occurs
     * here.
     */
    public String[] scratchValues = {"3", "20", "24", "9", "7", "1", "15", "30", "3", "20", "24", "9", "7", "1", "12", "18", "3", "20", "24", "9", "7", "1", "12", "18", "3", "20", "24", "9", "7", "1", "15", "30", "3", "20", "24", "9", "7", "1", "12", "18", "3", "20", "24", "9", "7", "1", "12", "18", "3", "20", "24", "9", "7", "1", "15", "30", "3", "20", "24", "9", "7", "1", "12", "18", "3", "20", "24", "9", "7", "1", "12", "18", "3", "20", "24", "9", "7", "1", "15", "30", "3", "20", "24", "9", "7", "1", "12", "18", "3", "20", "24", "9", "7", "1", "12", "18", "3", "20", "24", "9", "7", "1", "15", "30", "3", "20", "24", "9", "7", "1", "12", "18", "3", "20", "24", "9", "7", "1", "12", "18", "3", "20", "24", "9", "7", "1", "15", "30", "3", "20", "24", "9", "7", "1", "12", "18", "3", "20", "24", "9", "7", "1", "12", "18", "3", "20", "24", "9", "7", "1", "15", "30", "3", "20", "24", "9", "7", "1", "12", "18", "3", "20", "24", "9", "7", "1", "12", "18", "3", "20", "24", "9", "7", "1", "15", "30", "3", "20", "24", "9", "7", "1", "12", "18", "3", "20", "24", "9", "7", "1", "12", "18", "3", "20", "24", "9", "7", "1", "15", "30", "3", "20", "24", "9", "7", "1", "12", "18", "3", "20", "24", "9", "7", "1", "12", "18", "3", "20", "24", "9", "7", "1", "15", "30", "3", "20", "24", "9", "7", "1", "12", "18", "3", "20", "24", "9", "7", "1", "12", "18", "3", "20", "24", "9", "7", "1", "15", "30", "3", "20", "24", "9", "7", "1", "12", "18", "3", "20", "24", "9", "7", "1", "12", "18", "3", "20", "24", "9", "7", "1", "15", "30", "3", "20", "24", "9", "7", "1", "12", "18", "3", "20", "24", "9", "7", "1", "12", "18", "3", "20", "24", "9", "7", "1", "15", "30", "3", "20", "24", "9", "7", "1", "12", "18", "3", "20", "24", "9", "7", "1", "12", "18", "3", "20", "24", "9", "7", "1", "15", "30"};

    public static InterstitialAd getInterstitialAd(ScratchActivity activity) {
        return activity.interstitialAd;
    }

    public static Dialog getTimerDialog(ScratchActivity activity) {
        return activity.timerDialog;
    }

    public static TextView getLeftText(ScratchActivity activity) {
        return activity.leftText;
    }

    public static CardView getRetryCard(ScratchActivity activity) {
        return activity.retryCard;
    }

    public static Button getExitButton(ScratchActivity activity) {
        return activity.exitButton;
    }

    /**
     * These forwarders let listener classes, such as the countdown and exit listeners, drive the
     * timer methods from outside.
     */
    public static void runStartCountdown(ScratchActivity activity) {
        activity.startCountdown();
    }

    public static void runUpdateTimerDisplay(ScratchActivity activity) {
        activity.updateTimerDisplay();
    }

    public static void runCheckSpinRefill(ScratchActivity activity) {
        activity.checkSpinRefill();
    }

    public static TextView getTotalSpin(ScratchActivity activity) {
        return activity.totalSpin;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scratch);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        adsLayout = (LinearLayout) findViewById(R.id.FBBannerAds);
        AdManager.getInstance(this).loadBanner(this, adsLayout);
        interstitialAd = AdManager.getInstance(this).loadInterstitial(this);
        LinearLayout banner = findViewById(R.id.bannerId);
        bannerAd = new BannerAdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner_id));
        banner.addView(bannerAd);
        new AppUtils().loadBanner(this, bannerAd);
        context = getApplicationContext();



        new PrefsHelper(context);

        leftText = findViewById(R.id.scratch_left);

        // Repoints the static field MainActivity also sets, so "date" and "left" below are read
        // from the scratch file, separate from MainActivity's "date".
        PrefsHelper.prefs = getSharedPreferences(
                AppUtils.SCRATCH_PREFS, PrefsHelper.MODE);
        PrefsHelper.prefsEditor = PrefsHelper.prefs.edit();


        scratchView = (ScratchTextView) findViewById(R.id.scratchcard);
        retryCard = (CardView) findViewById(R.id.retry);


        totalSpin = findViewById(R.id.total_spin);
        gifImage = findViewById(R.id.imageGif);

        // The hint animation loads whether or not there is a network.
        Glide.with(this)
                .load(R.drawable.finger)
                .into(gifImage);



        if (AppUtils.isNetworkAvailable(this)) {

            AppUtils.refreshTotalSpin(spinCounter, totalSpin);


            // Building the dialog here, online, makes sure timerText and exitButton exist before
            // updateTimerDisplay or checkSpinRefill touch them, even when no cooldown is active
            // and the dialog never shows.
            showTimerDialog();
            // Check if timer dialog needs to be shown
            if (SpinPrefs.getBoolean(getApplicationContext(), SpinPrefs.SCRATCH_TIMER_KEY, false)) {
                showTimerDialog();
                timerDialog.show();

                // Set up exit button click listener
                exitButton.setOnClickListener(new TimerExitListener(this));
            }

            SimpleDateFormat simpleDateFormatD = new SimpleDateFormat("dd-MM-yyyy");
            Date date = new Date();
            String current_date = simpleDateFormatD.format(date);

            String savedDate = PrefsHelper.prefs.getString("date", "Aa");


            // Both this branch and the next store today's date and an allowance of 10. A first run
            // takes both, since "Aa" never equals a formatted date; later runs on the same day
            // keep the stored "left".
            if (savedDate == "Aa") {
                PrefsHelper.prefsEditor.putString("date", current_date);
                PrefsHelper.prefsEditor.putInt("left", 10);
                leftText.setText("10");
                PrefsHelper.prefsEditor.commit();
            }


            if (!savedDate.equals(current_date)) {
                PrefsHelper.prefsEditor.putString("date", current_date);
                PrefsHelper.prefsEditor.putInt("left", 10);
                leftText.setText("10");
                PrefsHelper.prefsEditor.commit();
            }


            // After the branches above, "left" is normally present, and 0 applies only if it is
            // missing.
            leftSpins =  PrefsHelper.prefs.getInt("left", 0);

            leftText.setText(String.valueOf(leftSpins));


            Random randomNumbers = new Random();
            // nextInt(320) returns a value from 0 to 319 inclusive.
            int randomIndex = randomNumbers.nextInt(320);
            scratchView.setText(scratchValues[randomIndex]);

            scratchView.setRevealListener(new RevealListener(this));

            retryCard.setOnClickListener(new RetryClickListener(this));

        }

        else
        {
            // The dialog is not cancelable, so only the ScratchRetryListener on its refresh button
            // deals with it.
            View view = getLayoutInflater().inflate(R.layout.dialog_no_internet, null, false);

            Dialog noInternetDialog = new Dialog(this);

            noInternetDialog.setContentView(view);
            noInternetDialog.setCancelable(false);
            refreshButton = view.findViewById(R.id.refreshButton);

            refreshButton.setOnClickListener(new ScratchRetryListener(this, noInternetDialog));


            noInternetDialog.show();
        }


    }

    public final void checkSpinRefill() {
        // While the countdown runs, only the label is redrawn.
        if (timerRunning) {
            System.out.print("hsduh");
            updateTimerDisplay();

        } else {
            // 6 * 60 * 60 * 1000 = 21,600,000 ms, which fits in an int. Once the countdown has
            // stopped and any time has been used up, the allowance is restored to 10, the cooldown
            // flag is cleared, the clock is reset to six hours and the timer dialog is closed.
            if (millisLeft < 6 * 60 * 60 * 1000) {
                // For example, onStart with nothing saved reads 21,600,000, fails this test and
                // leaves the allowance alone; a countdown that expired sets millisLeft to 0 and
                // passes it.
                PrefsHelper.prefsEditor.putInt("left", 10);
                PrefsHelper.prefsEditor.commit();

                // Rereading the stored value keeps the static leftSpins in step with the
                // preferences.
                leftSpins = PrefsHelper.prefs.getInt("left", 0);

                leftText.setText("10");
                SpinPrefs.putBoolean(getApplicationContext(), SpinPrefs.SCRATCH_TIMER_KEY, false);


                // Reset timer to 6 hours
                millisLeft = 6 * 60 * 60 * 1000;
                updateTimerDisplay();
                // The null check covers the offline case, where onCreate never built the dialog
                // but onStart still calls this method.
                if (timerDialog != null) {
                    timerDialog.dismiss();
                }

            }
        }
    }


    /**
     * Each call builds a new dialog and replaces the timerText and exitButton fields. Because the
     * dialog is not cancelable, it closes only through dismiss(), called in checkSpinRefill, or
     * through whatever the exit button's listener does.
     */
    public void showTimerDialog() {
        timerDialog = new Dialog(this);
        timerDialog.setContentView(R.layout.count_timer);
        timerDialog.setCancelable(false);

        ImageView gifImageView = timerDialog.findViewById(R.id.gifImageview);

        Glide.with(this)
                .load(R.drawable.timer)
                .into(gifImageView);


        timerText = timerDialog.findViewById(R.id.txt_timer);
        exitButton = timerDialog.findViewById(R.id.exit);
    }

    public final void startCountdown() {
        // Start the countdown timer with specified time
        endTime = System.currentTimeMillis() + millisLeft;
        // Ticks arrive every 1,000 ms. endTime is saved first so that, after onStop cancels the
        // timer, onStart can work out the remaining time from the wall clock.
        timer = new ScratchCountdownTimer(this, millisLeft, 1000).start();
        timerRunning = true;

        // With timerRunning now true, this only redraws the label.
        checkSpinRefill();

    }


    public final void updateTimerDisplay() {
        // Calculate hours, minutes, and seconds from millisLeft
        int hours = (int) TimeUnit.MILLISECONDS.toHours(millisLeft) - (int) TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisLeft));
        int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(millisLeft) - (int) TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisLeft));
        int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(millisLeft) - (int) TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisLeft));
        timeText = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);

        // The label is written only during the cooldown, and only when the timer dialog exists:
        // offline, onCreate does not build it. Otherwise timeText is still updated.
        if (timerText != null && SpinPrefs.getBoolean(getApplicationContext(), SpinPrefs.SCRATCH_TIMER_KEY, false)) {
            timerText.setText(timeText);
        }


    }


    @Override
    public void onStart() {
        super.onStart();
        // Restore the state of the timer
        SharedPreferences prefs = getSharedPreferences("scratchtimer", MODE_PRIVATE);
        // The keys ending in "1" match those written in onStop.
        millisLeft = prefs.getLong("millisLeft1", 6 * 60 * 60 * 1000); // Default to 6 hours
        timerRunning = prefs.getBoolean("timerRunning1", false);
        // These two calls use the saved millisLeft before any recomputation, so a stopped
        // countdown with time used refills here at once.
        updateTimerDisplay();
        checkSpinRefill();

        if (timerRunning) {


            // The timer was running when the app was last closed, resume the countdown
            endTime = prefs.getLong("endTime1", 0);
            // For example, an endTime 90 minutes from now leaves 5,400,000 ms and restarts the
            // countdown. A running flag saved with endTime 0 yields a negative value and is
            // handled as expired. The result follows the device clock, so changing the clock
            // changes the remaining time.
            millisLeft = endTime - System.currentTimeMillis();
            if (millisLeft < 0) {
                // The timer had expired while the app was closed
                millisLeft = 0;
                timerRunning = false;
                updateTimerDisplay();
                checkSpinRefill();
                return;
            }
            startCountdown();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Save the state of the timer
        SharedPreferences prefs = getSharedPreferences("scratchtimer", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("millisLeft1", millisLeft);
        editor.putBoolean("timerRunning1", timerRunning);
        editor.putLong("endTime1", endTime);
        // apply() writes asynchronously, which is enough because onStart reads the same in-memory
        // preferences.
        editor.apply();

        // Cancel the countdown timer if it is running
        if (timer != null) {
            // Cancelling stops ticks while the screen is hidden; onStart rebuilds the countdown
            // from endTime.
            timer.cancel();

        }
    }

    @SuppressLint("SetTextI18n")
    public void showWinDialog (final Activity context, final int win, final String value) {

        final AdHelper coinCounter = new AdHelper(context);


        Dialog winDialog = new Dialog(context);
        winDialog.setContentView(R.layout.collect_coin_item);
        winDialog.setCanceledOnTouchOutside(false);
        winDialog.setCancelable(false);

        collectAdLayout = (NativeAdLayout) winDialog.findViewById(R.id.NativeAdLayout);
        AdManager.loadNative(context, collectAdLayout);

        Button collectButton = winDialog.findViewById(R.id.CollectCoidBuutoon);
        TextView winTextView = winDialog.findViewById(R.id.winTextView);
        TextView regainTimer = winDialog.findViewById(R.id.txt_timer);


        new CollectTimer(this, 10000, 1000, regainTimer, collectButton).start();

        winTextView.setText("Congratulation You Win " + win + " Coin");

        collectButton.setOnClickListener(new CollectClickListener(this,coinCounter, value, win, winDialog));


        winDialog.show();
    }



}
