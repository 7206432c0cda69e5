/*
 * Runs a spin wheel with a daily allowance of 15 spins and a six-hour countdown. onCreate loads
 * ads and sets up the shared PrefsHelper preferences. It resets the "left" count to 15 when the
 * stored date changes and wires the spin and choice listeners; offline it shows only a no-internet
 * dialog. onStop saves the remaining millis, a running flag and the end time in "luckyspintimer",
 * and onStart rebuilds the remaining time from the clock. getCurrency maps a wheel angle to one of
 * 19 value strings, and showCollectDialog shows a win or miss with a 10-second CollectTimer.
 */
package com.solvarex.ss;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;
import com.spinandearn.SpinActivity.SpinCountDownTimer;
import com.spinandearn.SpinActivity.CollectTimer;
import com.spinandearn.SpinActivity.CollectClickListener;
import com.spinandearn.SpinActivity.SpinPrefs;
import com.spinandearn.SpinActivity.BaseActivity;
import com.spinandearn.SpinActivity.PrefsHelper;
import com.spinandearn.SpinActivity.AppUtils;
import com.spinandearn.SpinActivity.AdHelper;
import com.spinandearn.SpinActivity.AdManager;
import com.bumptech.glide.Glide;
import com.spinandearn.SpinActivity.TimerExitListener;
import com.spinandearn.SpinActivity.ChoiceChangeListener;
import com.spinandearn.SpinActivity.SpinClickListener;
import com.spinandearn.SpinActivity.SpinRefreshListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class LuckySpin extends BaseActivity {
    /**
     * Static application context set in onCreate and used to construct PrefsHelper.
     */
    public static Context appContext;
    public CountDownTimer countDownTimer;
    /**
     * Wall-clock millis at which the countdown ends; onStop saves it and onStart subtracts the
     * current time from it.
     */
    public long endTime;
    public int selectedChoice = 0;
    public SingleSelectToggleGroup choiceGroup;
    public InterstitialAd interstitialAd;
    public TextView totalSpinText;
    public Dialog timerDialog;
    /**
     * Whether a countdown is active; persisted as timerRunning1.
     */
    public boolean timerRunning;
    /**
     * Countdown remaining in millis, 21600000 (six hours) when idle; updateTimeText formats it and
     * syncTimer resets it.
     */
    public long millisLeftInSuspendedTimer;
    public TextView spintext;
    public Button refreshButton;
    public int spinState = 0;
    public int spinResult = 0;
    public static final Random random = new Random();

    /**
     * Static copy of the "left" preference, read again after each write in this class.
     */
    public static int spinsLeft;

    /**
     * There are 19 sectors. getCurrency maps an angle to index i when it lies in [(2i+1)·9.473684,
     * (2i+3)·9.473684), so each sector is about 18.95 degrees wide; below 9.47 is the last one.
     */
    public static final String[] currency = new String[]{"08", "10", "38", "26", "50", "12", "23", "07", "21", "11", "05", "30", "13", "20", "09", "28", "16", "01", "00"};
    public LinearLayout BannerAds;
    public ImageView spinImg;
    public LinearLayout start;
    public TextView timerText;
    public Button exitButton;
    public NativeAdLayout nativeAdLayout;
    public final AdHelper mAdHelper = new AdHelper(this);
    /**
     * Last formatted countdown string; it holds "a" until updateTimeText first runs.
     */
    public String time = "a";

    public static InterstitialAd getInterstitialAd(LuckySpin spin) {
        return spin.interstitialAd;
    }

    public static Dialog getTimerDialog(LuckySpin spin) {
        return spin.timerDialog;
    }

    public static ImageView getSpinImg(LuckySpin spin) {
        return spin.spinImg;
    }

    public static void refreshTimeText(LuckySpin spin) {
        spin.updateTimeText();
    }

    public static void refreshTimerState(LuckySpin spin) {
        spin.syncTimer();
    }

    public static TextView getTotalSpinText(LuckySpin spin) {
        return spin.totalSpinText;
    }

    public static int getSelectedChoice(LuckySpin spin) {
        return spin.selectedChoice;
    }

    public static void beginTimer(LuckySpin spin) {
        spin.startTimer();
    }

    public static Button getExitButton(LuckySpin spin) {
        return spin.exitButton;
    }

    public static TextView getSpintext(LuckySpin spin) {
        return spin.spintext;
    }

    public static int getSpinResult(LuckySpin spin) {
        return spin.spinResult;
    }

    public static int getSpinState(LuckySpin spin) {
        return spin.spinState;
    }

    // Builds the countdown dialog; callers decide when to show it.
    public void showTimerDialog() {
        this.timerDialog = new Dialog(this);
        this.timerDialog.setContentView(R.layout.count_timer);
        // Back presses and outside taps cannot close it, so it closes only through dismiss calls
        // such as the one in syncTimer.
        this.timerDialog.setCancelable(false);
        ImageView timerGif = (ImageView) this.timerDialog.findViewById(R.id.gifImageview);
        Glide.with(this).load(R.drawable.timer).into(timerGif);
        // timerText and exitButton are replaced on each call, so they refer to the newest dialog's
        // views.
        this.timerText = (TextView) this.timerDialog.findViewById(R.id.txt_timer);
        this.exitButton = (Button) this.timerDialog.findViewById(R.id.exit);
    }

    // When no countdown is running, restores 15 spins, resets the wait to six hours and closes the
    // timer dialog.
    public final void syncTimer() {
        // While a countdown runs, only the displayed time is refreshed.
        if (this.timerRunning) {
            System.out.print("hsduh");

            updateTimeText();
        } else if (this.millisLeftInSuspendedTimer < 21600000) {
            // Uses the static PrefsHelper editor, which onCreate assigns before its network check,
            // so it is set by the time onStart calls this.
            PrefsHelper.editor.putInt("left", 15);
            PrefsHelper.editor.commit();
            spinsLeft = PrefsHelper.prefs.getInt("left", 0);
            this.spintext.setText("15");
            // Clearing LUCKY_TIMER_KEY stops updateTimeText writing to the dialog and stops
            // onCreate showing the dialog.
            SpinPrefs.putBoolean(getApplicationContext(), SpinPrefs.LUCKY_TIMER_KEY, false);
            this.millisLeftInSuspendedTimer = 21600000;
            updateTimeText();
            if (this.timerDialog != null) {
                this.timerDialog.dismiss();
            }
        }
    }

    public final void updateTimeText() {
        // Hours, minutes and seconds are the remainders within a day, an hour and a minute. For
        // example, 21600000 ms gives 06:00:00 and 3725000 ms gives 01:02:05.
        long hours = TimeUnit.MILLISECONDS.toHours(this.millisLeftInSuspendedTimer) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(this.millisLeftInSuspendedTimer));
        long minutes = TimeUnit.MILLISECONDS.toMinutes(this.millisLeftInSuspendedTimer) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(this.millisLeftInSuspendedTimer));
        long seconds = TimeUnit.MILLISECONDS.toSeconds(this.millisLeftInSuspendedTimer) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(this.millisLeftInSuspendedTimer));
        this.time = String.format(Locale.getDefault(), "%02d:%02d:%02d", (int) hours, (int) minutes, (int) seconds);
        // timerText exists only after showTimerDialog has run, which onCreate skips offline.
        if (this.timerText != null && SpinPrefs.getBoolean(getApplicationContext(), SpinPrefs.LUCKY_TIMER_KEY, false)) {
            this.timerText.setText(this.time);
        }
    }

    public final void startTimer() {
        // The end time is fixed against the wall clock now, so onStart can later recover the
        // remainder as endTime minus the current time.
        this.endTime = System.currentTimeMillis() + this.millisLeftInSuspendedTimer;
        // Ticks every second, starting from the current remainder.
        this.countDownTimer = new SpinCountDownTimer(this, this.millisLeftInSuspendedTimer, 1000L).start();
        // The flag is set before syncTimer runs, so syncTimer only refreshes the text and does not
        // reset the spins.
        this.timerRunning = true;
        syncTimer();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_spin);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.BannerAds = (LinearLayout) findViewById(R.id.FBBannerAds);
        AdManager.getInstance(this).loadBanner(this, this.BannerAds);
        this.interstitialAd = AdManager.getInstance(this).loadInterstitial(this);
        appContext = getApplicationContext();
        // The static prefs and editor of PrefsHelper are reassigned to the AppUtils.PREFS_NAME
        // file here; syncTimer and the date check below use them.
        new PrefsHelper(appContext);
        PrefsHelper.prefs = getSharedPreferences(AppUtils.PREFS_NAME, PrefsHelper.MODE);
        PrefsHelper.editor = PrefsHelper.prefs.edit();
        this.choiceGroup = findViewById(R.id.group_choices);
        this.start = findViewById(R.id.spin_now);
        this.spinImg = findViewById(R.id.wheel);
        this.spintext = findViewById(R.id.spin_left);
        this.totalSpinText = findViewById(R.id.total_spin);
        if (AppUtils.isNetworkAvailable(this)) {
            AppUtils.refreshTotalSpin(this.mAdHelper, this.totalSpinText);
            showTimerDialog();

            // If a countdown was flagged earlier, the dialog is shown again at once with its exit
            // button wired.
            if (SpinPrefs.getBoolean(getApplicationContext(), SpinPrefs.LUCKY_TIMER_KEY, false)) {
                showTimerDialog();
                this.timerDialog.show();
                this.exitButton.setOnClickListener(new TimerExitListener(this));
            }
            this.choiceGroup.setOnCheckedChangeListener(new ChoiceChangeListener(this));
            String currentDate = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
            String savedDate = PrefsHelper.prefs.getString("date", "Aa");
            if (savedDate == "Aa") {
                PrefsHelper.editor.putString("date", currentDate);
                PrefsHelper.editor.putInt("left", 15);
                this.spintext.setText("15");
                PrefsHelper.editor.commit();
            }
            // A stored date other than today, including the "Aa" fallback, restores 15 spins; on
            // the same day the stored count is kept.
            if (!savedDate.equals(currentDate)) {
                PrefsHelper.editor.putString("date", currentDate);
                PrefsHelper.editor.putInt("left", 15);
                this.spintext.setText("15");
                PrefsHelper.editor.commit();
            }
            // spinsLeft and the label are read from the stored value, which is 0 if none was
            // stored.
            spinsLeft = PrefsHelper.prefs.getInt("left", 0);
            this.spintext.setText(String.valueOf(spinsLeft));
            this.start.setOnClickListener(new SpinClickListener(this));
            return;
        }
        // Offline, none of the spin setup runs; only the refresh dialog is shown.
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_no_internet, null, false);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        this.refreshButton = dialogView.findViewById(R.id.refreshButton);
        this.refreshButton.setOnClickListener(new SpinRefreshListener(this, dialog));
        dialog.show();
    }

    @Override
    public void onStart() {
        super.onStart();
        SharedPreferences sharedPreferences = getSharedPreferences("luckyspintimer", MODE_PRIVATE);
        // The defaults describe an idle six-hour timer when nothing has been saved yet.
        this.millisLeftInSuspendedTimer = sharedPreferences.getLong("millisLeft1", 21600000);
        this.timerRunning = sharedPreferences.getBoolean("timerRunning1", false);
        updateTimeText();
        // This runs before the clock is consulted: if no countdown was running and the saved
        // remainder is under six hours, 15 spins are restored here.
        syncTimer();
        if (this.timerRunning) {
            this.endTime = sharedPreferences.getLong("endTime1", 0);
            // Time spent away is subtracted through the saved end time. For example, if the end
            // was 600000 ms away when onStop ran and 200000 ms have passed since, 400000 remain
            // and startTimer resumes from there.
            this.millisLeftInSuspendedTimer = this.endTime - System.currentTimeMillis();
            // A countdown that ran out while away is clamped to 0 and stopped; syncTimer then sees
            // 0 below 21600000 and restores 15 spins.
            if (this.millisLeftInSuspendedTimer < 0) {
                this.millisLeftInSuspendedTimer = 0;
                this.timerRunning = false;
                updateTimeText();
                syncTimer();
                return;
            }
            startTimer();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // Saves the same three keys that onStart reads back; apply writes asynchronously.
        SharedPreferences.Editor editor = getSharedPreferences("luckyspintimer", MODE_PRIVATE).edit();
        editor.putLong("millisLeft1", this.millisLeftInSuspendedTimer);
        editor.putBoolean("timerRunning1", this.timerRunning);
        editor.putLong("endTime1", this.endTime);
        editor.apply();
        // The countdown is rebuilt from endTime in onStart, so cancelling here keeps the old timer
        // from ticking alongside the new one.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
    }

    public static int setSelectedChoice(LuckySpin spin, int value) {
        spin.selectedChoice = value;
        return value;
    }

    public static int setSpinResult(LuckySpin spin, int value) {
        spin.spinResult = value;
        return value;
    }

    public static int setSpinState(LuckySpin spin, int value) {
        spin.spinState = value;
        return value;
    }

    public static String lookupCurrency(LuckySpin spin, int angle) {
        return spin.getCurrency(angle);
    }

    public void showCollectDialog(Activity activity, int coins, String reason) {
        // A fresh AdHelper for the passed activity goes to CollectClickListener together with the
        // reason and coin count.
        AdHelper adHelper = new AdHelper(activity);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.collect_coin_item);
        dialog.setCanceledOnTouchOutside(false);
        // Neither outside taps nor back presses close the dialog.
        dialog.setCancelable(false);
        this.nativeAdLayout = (NativeAdLayout) dialog.findViewById(R.id.NativeAdLayout);
        AdManager.loadNative(activity, this.nativeAdLayout);
        Button collectButton = (Button) dialog.findViewById(R.id.CollectCoidBuutoon);
        TextView winText = (TextView) dialog.findViewById(R.id.winTextView);
        TextView countdownText = (TextView) dialog.findViewById(R.id.txt_timer);
        // Ten-second countdown with one-second ticks, given the countdown text and the collect
        // button.
        new CollectTimer(this, 10000L, 1000L, countdownText, collectButton).start();
        // A coin count of 0 marks a miss, and the button then reads Next Try.
        if (coins != 0) {
            winText.setText("Congratulation You Win " + coins + " Coin");
        } else {
            collectButton.setText("Next Try");
            winText.setText(" Sorry You Don't Get Coin not match");
        }
        collectButton.setOnClickListener(new CollectClickListener(this, adHelper, reason, coins, dialog));
        dialog.show();
    }

    // Returns the sector value for a wheel angle in degrees.
    public final String getCurrency(int angle) {
        // For example, angle 10 lies in [9.47, 28.42) and returns "08". The last sector reaches
        // 369.47, so 359 and the angles below 9.47 return "00".
        if (angle < 9.473684f) {
            angle += 360;
        }
        // The ranges do not overlap, so at most one index matches and the loop stops there. Angles
        // at or above 369.47, or below -350.53, match none and return null.
        String slot = null;
        for (int i = 0; i < currency.length; i++) {
            if (angle >= (i * 2 + 1) * 9.473684f && angle < (i * 2 + 3) * 9.473684f) {
                slot = currency[i];
            }
            if (slot != null) {
                break;
            }
        }
        return slot;
    }
}
