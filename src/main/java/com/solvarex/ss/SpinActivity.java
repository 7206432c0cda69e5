/*
 * Runs a spin-the-wheel screen with a daily allowance of spins and a 6-hour lockout countdown.
 * onCreate binds the views and loads ads. It resets the allowance to 5 on a new calendar day and
 * mirrors the count into the static spinsLeft. spin() spends one spin and rotates the wheel, and
 * findSlotNumber turns an end angle into a slot label. The countdown is restored from
 * SharedPreferences in onStart and saved in onStop, and checkTimerAndReset ends it and restores 5
 * spins. The static accessors let the separate listener and timer classes call into the activity.
 */
package com.solvarex.ss;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.spinandearn.SpinActivity.BannerAdView;
import com.spinandearn.SpinActivity.BaseActivity;
import com.spinandearn.SpinActivity.CollectClickListener;
import com.spinandearn.SpinActivity.CollectTimer;
import com.spinandearn.SpinActivity.MoreClickListener;
import com.spinandearn.SpinActivity.NoInternetRefreshListener;
import com.spinandearn.SpinActivity.SpinAnimationListener;
import com.spinandearn.SpinActivity.SpinCountDownTimer;
import com.spinandearn.SpinActivity.SpinPrefs;
import com.spinandearn.SpinActivity.SpinTimerExitListener;
import com.spinandearn.SpinActivity.PrefsHelper;
import com.spinandearn.SpinActivity.AppUtils;
import com.spinandearn.SpinActivity.AdHelper;
import com.spinandearn.SpinActivity.AdManager;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class SpinActivity extends BaseActivity {
    /**
     * Slot labels in wheel order. There are 19 slots of 360/19 ≈ 18.947 degrees each, so index i
     * covers the angles from (2i+1) to (2i+3) half-slot widths of 9.473684 degrees. Reordering the
     * array changes which label each angle wins.
     */
    public static final String[] slots = {"08", "10", "38", "26", "50", "12", "23", "07", "21", "11", "05", "30", "13", "20", "09", "28", "16", "01", "00"};
    /**
     * Static, so it keeps its value across instances for the life of the process. Each change in
     * this class is paired with SPINS_LEFT_KEY, either written there or read back from it.
     */
    public static int spinsLeft = 1;
    public CountDownTimer countDownTimer;
    /**
     * Wall-clock time at which the running countdown reaches zero; onStop saves it so onStart can
     * recompute the remaining time after the app was away.
     */
    public long endTime;
    /**
     * Remaining lockout time in milliseconds; 6 h (21,600,000 ms) is the value checkTimerAndReset
     * restores.
     */
    public long millisLeft;
    public NativeAdLayout nativeAdLayout;
    public boolean timerRunning;

    public TextView timerView;
    public ImageView spinMoreImg;
    public final AdHelper adHelper = new AdHelper(this);
    /**
     * End angle of the last rotation, not reduced modulo 360: 0 before any spin, 3500 to 3859
     * after one.
     */
    public int currentAngle = 0;
    public int lastAngle = 0;
    public static final Random random = new Random();

    public Button exitButton;
    public Dialog timerDialog;
    public String timerText = "a";

    public Button refreshButton;

    public TextView spin_left;

    public TextView total_spin;

    public ImageView wheel;

    public LinearLayout bannerAdsLayout;

    public InterstitialAd interstitialAd;

    public BannerAdView bannerAdView;

    // Accessors used by the listener and timer classes.
    public static InterstitialAd getInterstitialAd(SpinActivity activity) {
        return activity.interstitialAd;
    }

    public static Dialog getTimerDialog(SpinActivity activity) {
        return activity.timerDialog;
    }

    public static void callStartCountdown(SpinActivity activity) {
        activity.startCountdown();
    }

    /**
     * Returns the raw end angle, 3500 to 3859 after a spin, not a position within 0 to 359.
     */
    public static int getCurrentAngle(SpinActivity activity) {
        return activity.currentAngle;
    }

    public static void callUpdateTimerLabel(SpinActivity activity) {
        activity.updateTimerLabel();
    }

    public static void callCheckTimerAndReset(SpinActivity activity) {
        activity.checkTimerAndReset();
    }

    public static String callFindSlotNumber(SpinActivity activity, int degrees) {
        return activity.findSlotNumber(degrees);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_spin);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Fills wheel, spin_left and total_spin through SpinActivity_ViewBinding. It must run
        // before the lines below and before onStart, both of which write spin_left.
        ButterKnife.bind(this);

        new PrefsHelper(this);

        bannerAdsLayout = findViewById(R.id.FBBannerAds);
        AdManager.getInstance(this).loadBanner(this, bannerAdsLayout);
        interstitialAd = AdManager.getInstance(this).loadInterstitial(this);

        LinearLayout adContainer = findViewById(R.id.bannerId);
        bannerAdView = new BannerAdView(this);
        bannerAdView.setAdUnitId(getString(R.string.banner_id));
        adContainer.addView(bannerAdView);

        AppUtils appUtils = new AppUtils();
        appUtils.loadBanner(this, bannerAdView);

        this.spinMoreImg = (ImageView) findViewById(R.id.spinMoreImg);
        SharedPreferences sharedPreferences = getSharedPreferences("More", MODE_PRIVATE);
        int spinCount = sharedPreferences.getInt(PrefsHelper.SPIN_COUNT_KEY, 0);
        // The extra-spin image starts hidden and is shown only when the static spinsLeft is
        // already 0, for example after an earlier instance in the same process used the last spin;
        // the spinCount == 5 branch leaves it hidden.
        this.spinMoreImg.setVisibility(View.GONE);
        if (spinsLeft == 0) {
            this.spinMoreImg.setVisibility(View.VISIBLE);
        } else if (spinCount == 5) {
            this.spinMoreImg.setVisibility(View.GONE);
        }
        this.spinMoreImg.setOnClickListener(new MoreClickListener(this));
        if (AppUtils.isNetworkAvailable(this)) {
            AppUtils.refreshTotalSpin(this.adHelper, this.total_spin);
            // Built here even without a lockout so that timerView is non-null when
            // updateTimerLabel runs.
            createTimerDialog();

            // With the lockout flag set, the screen opens behind the timer dialog. A second dialog
            // is built and replaces timerView and exitButton, so later label updates go to the one
            // that is shown.
            if (SpinPrefs.getBoolean(getApplicationContext(), SpinPrefs.TIMER_KEY, false)) {
                createTimerDialog();
                timerDialog.show();
                exitButton.setOnClickListener(new SpinTimerExitListener(this));
            }

            // Dates are compared as dd-MM-yyyy strings, so the allowance resets to 5 on the first
            // online launch of each calendar day. The default "sDate" never equals a formatted
            // date, so a fresh install takes the reset path too.
            String currentDate = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
            String lastDate = PrefsHelper.prefs.getString(PrefsHelper.DATE_KEY, "sDate");
            if (lastDate == "sDate") {
                PrefsHelper.editor.putString(PrefsHelper.DATE_KEY, currentDate);
                PrefsHelper.editor.putInt(PrefsHelper.SPINS_LEFT_KEY, 5);
                spin_left.setText("5");
                PrefsHelper.editor.commit();
            }
            if (!lastDate.equals(currentDate)) {
                PrefsHelper.editor.putString(PrefsHelper.DATE_KEY, currentDate);
                PrefsHelper.editor.putInt(PrefsHelper.SPINS_LEFT_KEY, 5);
                spin_left.setText("5");
                PrefsHelper.editor.commit();
            }
            // Read back after the possible reset so the static count and the label match what is
            // stored.
            spinsLeft = PrefsHelper.prefs.getInt(PrefsHelper.SPINS_LEFT_KEY, 0);
            spin_left.setText(String.valueOf(spinsLeft));
            return;
        }
        // Offline: a dialog that the back key cannot close is shown with a refresh button, and the
        // allowance and date are not checked on this path.
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_no_internet, null, false);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        this.refreshButton = dialogView.findViewById(R.id.refreshButton);
        this.refreshButton.setOnClickListener(new NoInternetRefreshListener(this, dialog));
        dialog.show();
    }

    /**
     * Builds a fresh countdown dialog on every call, one the back key cannot close, with an
     * animated timer image loaded by Glide. It points timerView and exitButton at the new views,
     * and callers attach the exit listener afterwards.
     */
    public void createTimerDialog() {
        timerDialog = new Dialog(this);
        timerDialog.setContentView(R.layout.count_timer);
        timerDialog.setCancelable(false);
        ImageView gifImageView = timerDialog.findViewById(R.id.gifImageview);
        Glide.with(this)
                .load(R.drawable.timer)
                .into(gifImageView);
        timerView = timerDialog.findViewById(R.id.txt_timer);
        exitButton = timerDialog.findViewById(R.id.exit);
    }

    /**
     * Grants one extra spin per call while the count under SPIN_COUNT_KEY is 0 to 4, and raises
     * that count by one. At 5 or more no spin is added, but spinsLeft is still saved and shown.
     * For example, count 2 and spinsLeft 0 become count 3 and spinsLeft 1. checkTimerAndReset sets
     * the count back to 0, so at most five extras are granted between resets.
     */
    public void updateSpinsLeft() {
        this.spinMoreImg.setVisibility(View.GONE);
        int spinCount = PrefsHelper.prefs.getInt(PrefsHelper.SPIN_COUNT_KEY, 0);
        if (spinCount == 0) {
            PrefsHelper.editor.putInt(PrefsHelper.SPIN_COUNT_KEY, spinCount + 1);
            PrefsHelper.editor.apply();
            spinsLeft++;
        } else if (spinCount == 1) {
            PrefsHelper.editor.putInt(PrefsHelper.SPIN_COUNT_KEY, spinCount + 1);
            PrefsHelper.editor.commit();
            spinsLeft++;
        } else if (spinCount == 2) {
            PrefsHelper.editor.putInt(PrefsHelper.SPIN_COUNT_KEY, spinCount + 1);
            PrefsHelper.editor.commit();
            spinsLeft++;
        } else if (spinCount == 3) {
            PrefsHelper.editor.putInt(PrefsHelper.SPIN_COUNT_KEY, spinCount + 1);
            PrefsHelper.editor.commit();
            spinsLeft++;
        } else if (spinCount == 4) {
            PrefsHelper.editor.putInt(PrefsHelper.SPIN_COUNT_KEY, spinCount + 1);
            PrefsHelper.editor.commit();
            spinsLeft++;
            this.spinMoreImg.setVisibility(View.GONE);
        }
        // Runs after every branch, so this commit also flushes the count written above.
        PrefsHelper.editor.putInt(PrefsHelper.SPINS_LEFT_KEY, spinsLeft);
        PrefsHelper.editor.commit();
        this.spin_left.setText(String.valueOf(spinsLeft));
    }


    /**
     * Anchors endTime to the wall clock, then starts a countdown from millisLeft with one-second
     * ticks. For example, 5,400,000 ms left at time T gives an endTime of T + 5,400,000.
     * timerRunning is set before checkTimerAndReset, so that call only refreshes the label.
     */
    public final void startCountdown() {
        endTime = System.currentTimeMillis() + millisLeft;
        countDownTimer = new SpinCountDownTimer(this, millisLeft, 1000L).start();
        timerRunning = true;
        checkTimerAndReset();

    }

    /**
     * Restores the countdown saved by onStop. With nothing saved, millisLeft defaults to exactly 6
     * h and no timer runs, so checkTimerAndReset changes nothing.
     */
    @Override
    public void onStart() {
        super.onStart();

        SharedPreferences prefs = getSharedPreferences("simplespintimer", MODE_PRIVATE);
        millisLeft = prefs.getLong("millisLeft1", 6 * 60 * 60 * 1000);
        timerRunning = prefs.getBoolean("timerRunning1", false);

        // These run with the saved millisLeft before it is recomputed; a stopped timer with less
        // than 6 h left ends the lockout here.
        updateTimerLabel();
        checkTimerAndReset();

        if (timerRunning) {
            endTime = prefs.getLong("endTime1", 0);
            // Remaining time comes from the wall clock, not from the saved millisLeft, so time
            // spent away counts. For example, an endTime 1,000,000 ms after now gives 1,000,000
            // ms, while an endTime already passed gives a negative value and the branch below.
            millisLeft = endTime - System.currentTimeMillis();

            // Clamping to 0 and stopping means checkTimerAndReset sees less than 6 h with no timer
            // running, so it restores 5 spins and the 6 h value.
            if (millisLeft < 0) {
                millisLeft = 0;
                timerRunning = false;
                updateTimerLabel();
                checkTimerAndReset();
            } else {
                startCountdown();
            }
        }
    }

    /**
     * Persists the three values onStart reads, then cancels the ticking timer. No time is lost,
     * because onStart recomputes the remainder from endTime.
     */
    @Override
    public void onStop() {
        super.onStop();
        SharedPreferences.Editor editor = getSharedPreferences("simplespintimer", MODE_PRIVATE).edit();
        editor.putLong("millisLeft1", millisLeft);
        editor.putBoolean("timerRunning1", timerRunning);
        editor.putLong("endTime1", endTime);
        editor.apply();

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Splits millisLeft into hours within the day, minutes and seconds by subtracting the larger
     * unit each time, and drops whole days. For example, 3,725,000 ms gives 1 h, 62 - 60 = 2 min
     * and 3725 - 3720 = 5 s, so "01:02:05"; 21,600,000 ms gives "06:00:00".
     */
    public final void updateTimerLabel() {
        int hours = (int) TimeUnit.MILLISECONDS.toHours(millisLeft) - (int) TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisLeft));
        int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(millisLeft) - (int) TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisLeft));
        int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(millisLeft) - (int) TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisLeft));
        timerText = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);

        // The label is written only while the lockout flag is set, and only when the timer dialog
        // exists: offline, onCreate does not build it.
        if (timerView != null && SpinPrefs.getBoolean(getApplicationContext(), SpinPrefs.TIMER_KEY, false)) {
            timerView.setText(timerText);
        }
    }

    /**
     * When no timer is running and less than a full 6 h is left, the lockout ends: 5 spins,
     * extra-spin count 0, timer back to 6 h, timer dialog closed. Exactly 6 h left changes nothing.
     */
    public final void checkTimerAndReset() {
        // While the countdown runs, only the label is refreshed; the reset waits until the timer
        // is stopped.
        if (timerRunning) {
            System.out.print("hsduh");
            updateTimerLabel();
        } else if (millisLeft < 6 * 60 * 60 * 1000) { // Less than 6 hours
            SpinPrefs.putBoolean(getApplicationContext(), SpinPrefs.TIMER_KEY, false);
            millisLeft = 6 * 60 * 60 * 1000;
            PrefsHelper.editor.putInt(PrefsHelper.SPINS_LEFT_KEY, 5);
            PrefsHelper.editor.commit();
            // Read back after the commit so the static count matches the stored 5.
            spinsLeft = PrefsHelper.prefs.getInt(PrefsHelper.SPINS_LEFT_KEY, 0);
            spin_left.setText("5");

            PrefsHelper.editor.putInt(PrefsHelper.SPIN_COUNT_KEY, 0);
            PrefsHelper.editor.apply();
            // millisLeft is back at 6 h here, so timerText becomes "06:00:00"; the view is written
            // only if the lockout flag still reads true.
            updateTimerLabel();
            // timerDialog is null until createTimerDialog has run.
            if (timerDialog != null) {
                timerDialog.dismiss();
            }
        }
    }

    /**
     * Builds a rotation from the wheel's resting angle to a new end angle. It then either shows
     * the lockout dialog or, when spins remain, spends one and plays the rotation. With no spins
     * and no lockout the tap does nothing.
     */
    public void spin(View view) {
        // Starting from currentAngle % 360 matches the position the previous animation left on
        // screen through setFillAfter, so the wheel does not jump. For example, a previous end of
        // 3700 gives a start of 100, and a new end of 3650 turns the wheel 3550 degrees to rest at
        // 50.
        this.lastAngle = this.currentAngle % 360;
        // nextInt(360) gives 0 to 359, so every spin ends between 3500 and 3859 degrees, which is
        // at least about 9.7 turns.
        this.currentAngle = random.nextInt(360) + 3500;
        // The pivot is the wheel's center.
        RotateAnimation rotateAnimation = new RotateAnimation(this.lastAngle, this.currentAngle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(3500L);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(new DecelerateInterpolator());
        rotateAnimation.setAnimationListener(new SpinAnimationListener(this));
        // The lockout flag takes precedence over the count: while it is set, no spin is spent and
        // each tap builds and shows a new timer dialog.
        if (SpinPrefs.getBoolean(getApplicationContext(), SpinPrefs.TIMER_KEY, false)) {
            createTimerDialog();
            timerDialog.show();
            exitButton.setOnClickListener(new SpinTimerExitListener(this));
        } else if (spinsLeft != 0) {
            spinsLeft--;
            PrefsHelper.editor.putInt(PrefsHelper.SPINS_LEFT_KEY, spinsLeft);
            PrefsHelper.editor.commit();
            int left = PrefsHelper.prefs.getInt(PrefsHelper.SPINS_LEFT_KEY, -1);
            spin_left.setText("" + left);
            this.wheel.startAnimation(rotateAnimation);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    // Maps a wheel angle to the label of the slot it stops on. The first half-slot, below 9.47
    // degrees, is the end of the last slot.
    public final String findSlotNumber(int degrees) {
        if (degrees < 9.473684f) {
            degrees += 360;
        }
        String slot = null;
        int i = 0;
        // The loop stops at the first matching range or after all 19. For example, 100 degrees
        // lies in [85.26, 104.21), so i = 4 and slots[4] is returned. An angle of 369.48 or more,
        // or below about -350.53, matches no range and null is returned.
        do {
            if (degrees >= (i * 2 + 1) * 9.473684f && degrees < (i * 2 + 3) * 9.473684f) {
                slot = slots[i];
            }
            i++;
        } while (slot == null && i < slots.length);
        return slot;
    }

    /**
     * Shows a dialog that neither the back key nor an outside touch can close, holding a native
     * ad, the win text and a collect button wired to CollectClickListener with the coins, message
     * and dialog. A CollectTimer of 10,000 ms with 1,000 ms ticks receives the dialog's timer text
     * and the collect button. The dialog is built on the given activity, while the timer and the
     * click listener receive this instance.
     */
    public void showWinDialog(Activity activity, int coins, String message) {
        AdHelper adHelper = new AdHelper(activity);
        Dialog collectDialog = new Dialog(activity);
        collectDialog.setContentView(R.layout.collect_coin_item);
        collectDialog.setCanceledOnTouchOutside(false);
        collectDialog.setCancelable(false);

        nativeAdLayout = collectDialog.findViewById(R.id.NativeAdLayout);
        AdManager.loadNative(activity, nativeAdLayout);

        Button collect = collectDialog.findViewById(R.id.CollectCoidBuutoon);
        TextView winText = collectDialog.findViewById(R.id.winTextView);
        TextView timerTextView = collectDialog.findViewById(R.id.txt_timer);

        new CollectTimer(this, 10000L, 1000L, timerTextView, collect).start();
        winText.setText("Congratulation You Win " + coins + " Coin");

        collect.setOnClickListener(new CollectClickListener(this, adHelper, message, coins, collectDialog));
        collectDialog.show();
    }
}
