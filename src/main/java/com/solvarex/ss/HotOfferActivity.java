/*
 * Runs a timed offer screen that shows banner ads, labels the install button by whether a fixed
 * external package is installed, and pays coins through AdHelper when the screen resumes at a
 * reward stage. Daily state lives in the "offer" SharedPreferences under date, Dailycollect,
 * min3cellect, hotoffers and Reviewget; onCreate resets it per calendar day and onResume reads and
 * updates it. Each resume zeroes the five tap counters, and Startorfail starts an OfferTimerThread
 * only while spinCount is 0. The static getters, setters and increment helpers reach the fields
 * through a passed activity, and the increment helpers return the prior value.
 */
package com.solvarex.ss;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.spinandearn.SpinActivity.BannerAdView;
import com.spinandearn.SpinActivity.BaseActivity;
import com.spinandearn.SpinActivity.AppUtils;
import com.spinandearn.SpinActivity.AdHelper;
import com.spinandearn.SpinActivity.AdManager;
import com.spinandearn.SpinActivity.ReviewClickListener;
import com.spinandearn.SpinActivity.InstallClickListener;
import com.spinandearn.SpinActivity.OfferTimerThread;
import com.spinandearn.SpinActivity.ReviewCheckListener;
import com.spinandearn.SpinActivity.ReviewDialogClickListener;
import com.spinandearn.SpinActivity.ToastMaker;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HotOfferActivity extends BaseActivity {
    /**
     * Read and written here only through getActionState and setActionState.
     */
    public int actionState;
    public Button InstallButton;
    public Dialog ReviewDialog;
    public CheckBox ReviewDialogCheckbox;
    public Button reviewDialogButton;
    public LinearLayout FBBannerAds;
    public BannerAdView bannerAdView;
    public int holdcount = 0;
    /**
     * Credits coins under a source label: "Special Offer" for the usage rewards and "Review" for
     * the review bonus.
     */
    public final AdHelper mAdHelper = new AdHelper(this);
    /**
     * Cached copy of the min3cellect preference, read again in onResume before each decision; 3
     * marks the three-minute bonus as paid.
     */
    public int min3Cellect;
    public SharedPreferences.Editor offereditor;
    /**
     * Assigned in onCreate from the private "offer" file; onResume depends on it and on
     * offereditor.
     */
    public SharedPreferences offerprefs;
    /**
     * One of the five per-visit counters, with spinCount, tapCount, clickCount and holdcount, that
     * onResume sets back to 0.
     */
    public int pressCount = 0;
    /**
     * Reward stage checked once per onResume: 2 and 3 only show progress toasts, 4 and 5 try the
     * three-minute bonus, and 6 the five-minute reward. Stages 2 to 5 are set back to 0 when
     * handled; 6 is reset only when it pays.
     */
    public int offerState = 0;
    public Button reviewButton;
    /**
     * Copy of the Reviewget preference: 1 opens the review dialog on resume, and 2 pays the review
     * bonus and stores 3, after which neither branch runs.
     */
    public int reviewget;
    public TextView reviewText;
    public int spinCount = 0;
    public Thread offerThread;
    public int tapCount = 0;
    public int clickCount = 0;

    public static int getReviewget(HotOfferActivity activity) {
        return activity.reviewget;
    }

    public static Button getInstallButton(HotOfferActivity activity) {
        return activity.InstallButton;
    }

    public static Button getReviewDialogButton(HotOfferActivity activity) {
        return activity.reviewDialogButton;
    }

    public static Thread getOfferThread(HotOfferActivity activity) {
        return activity.offerThread;
    }

    public static int getActionState(HotOfferActivity activity) {
        return activity.actionState;
    }

    public static int getSpinCount(HotOfferActivity activity) {
        return activity.spinCount;
    }

    // Returns the value before incrementing.
    public static int incrementSpinCount(HotOfferActivity activity) {
        return activity.spinCount++;
    }

    public static int getTapCount(HotOfferActivity activity) {
        return activity.tapCount;
    }

    /**
     * Post-increment as in incrementSpinCount, so the first call on a fresh visit returns 0 and
     * leaves the field at 1.
     */
    public static int incrementTapCount(HotOfferActivity activity) {
        return activity.tapCount++;
    }

    public static int getClickCount(HotOfferActivity activity) {
        return activity.clickCount;
    }

    public static int incrementClickCount(HotOfferActivity activity) {
        return activity.clickCount++;
    }

    public static int getPressCount(HotOfferActivity activity) {
        return activity.pressCount;
    }

    public static int incrementPressCount(HotOfferActivity activity) {
        return activity.pressCount++;
    }

    public static int getHoldcount(HotOfferActivity activity) {
        return activity.holdcount;
    }

    public static int incrementHoldcount(HotOfferActivity activity) {
        return activity.holdcount++;
    }

    public static TextView getReviewText(HotOfferActivity activity) {
        return activity.reviewText;
    }

    /**
     * Starts the offer timer only while spinCount is still 0. Any other count is treated as a
     * failed attempt, which is cleared and reported in a short toast. The thread is kept in
     * offerThread so getOfferThread can reach it.
     */
    public void Startorfail() {
        if (this.spinCount == 0) {
            this.offerThread = new OfferTimerThread(this);
            this.offerThread.start();
            return;
        }
        // Clearing the count lets the next call start the timer if nothing raises spinCount in
        // between.
        this.spinCount = 0;
        Toast toast = ToastMaker.makeText(this, "Failed", Toast.LENGTH_SHORT, 3);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_offer);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.FBBannerAds = (LinearLayout) findViewById(R.id.FBBannerAds);
        // Two banners load: one through AdManager into FBBannerAds, and one BannerAdView with the
        // banner_id unit added to the bannerId container.
        AdManager.getInstance(this).loadBanner(this, this.FBBannerAds);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.bannerId);
        this.bannerAdView = new BannerAdView(this);
        this.bannerAdView.setAdUnitId(getString(R.string.banner_id));
        adContainer.addView(this.bannerAdView);
        new AppUtils().loadBanner(this, this.bannerAdView);
        this.offerprefs = getSharedPreferences("offer", MODE_PRIVATE);
        this.offereditor = this.offerprefs.edit();
        // Day key in dd-MM-yyyy form, so the daily flags reset when the local calendar day
        // changes.
        String currentDate = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        // "Aa" is the fallback when no date has been stored yet.
        String savedDate = this.offerprefs.getString("date", "Aa");
        // hotoffers defaults to 1 and is cleared only by the five-minute reward in onResume. While
        // it is 1, a create on the same day zeroes Dailycollect and min3cellect again, until the
        // three-minute bonus is paid, so that bonus is paid once per day key.
        int hotOffers = this.offerprefs.getInt("hotoffers", 1);
        if (savedDate == "Aa") {
            this.offereditor.putString("date", currentDate);
            this.offereditor.commit();
        }
        // On a new day the date moves forward and both daily flags return to 0 whatever hotoffers
        // holds; hotoffers itself is not touched there.
        if (savedDate.equals(currentDate)) {
            if (hotOffers == 1 && this.offerprefs.getInt("min3cellect", 0) != 3) {
                this.offereditor.putInt("Dailycollect", 0);
                this.offereditor.putInt("min3cellect", 0);
                this.offereditor.commit();
            }
        } else {
            this.offereditor.putString("date", currentDate);
            this.offereditor.putInt("Dailycollect", 0);
            this.offereditor.putInt("min3cellect", 0);
            this.offereditor.commit();
        }
        ImageView applogo = (ImageView) findViewById(R.id.applogoImageView);
        TextView appname = (TextView) findViewById(R.id.appname);
        this.InstallButton = (Button) findViewById(R.id.InstallButton);
        this.reviewButton = findViewById(R.id.ReviewButton);
        PackageManager pkManager = getPackageManager();
        boolean app_status = true;
        // getPackageInfo throws NameNotFoundException when the package is absent, so app_status
        // stays true only when it is installed.
        try {
            pkManager.getPackageInfo("com.avinfo.gov.info.rtovehicleinfo", 0);
        } catch (PackageManager.NameNotFoundException e) {
            app_status = false;
        }
        // When the package is installed, the button reads Open and the review button appears.
        // Otherwise it reads Install and the review button is GONE, so it takes no layout space.
        if (app_status) {
            this.InstallButton.setText("Open");
            this.reviewButton.setVisibility(View.VISIBLE);
        } else {
            this.InstallButton.setText("Install");
            this.reviewButton.setVisibility(View.GONE);
        }

        // Both listeners receive this activity.
        this.reviewButton.setOnClickListener(new ReviewClickListener(this));
        this.InstallButton.setOnClickListener(new InstallClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counters start over on every return to the screen, so Startorfail can start the timer
        // again after a resume.
        this.spinCount = 0;
        this.tapCount = 0;
        this.clickCount = 0;
        this.pressCount = 0;
        this.holdcount = 0;
        // The stages are tested in order and each handled one sets offerState to 0, so at most one
        // stage runs per resume.
        if (this.offerState == 2) {
            this.offerState = 0;
            Toast toast = ToastMaker.makeText(this, "Complete 1 min", Toast.LENGTH_SHORT, 3);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
        }
        if (this.offerState == 3) {
            this.offerState = 0;
            Toast toast = ToastMaker.makeText(this, "Complete 2 min", Toast.LENGTH_SHORT, 3);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
        }
        // Stages 4 and 5 pay 100 coins only while min3cellect is not 3. For example, the first
        // time at stage 4 with min3cellect 0 pays 100 and stores 3, and later resumes at that
        // stage only show the toast.
        if (this.offerState == 4) {
            this.offerState = 0;
            this.min3Cellect = this.offerprefs.getInt("min3cellect", 0);
            if (this.min3Cellect != 3) {
                Toast toast = ToastMaker.makeText(this, "Congrats You've got this application time up to 3 minutes. you win 100 coin", Toast.LENGTH_SHORT, 1);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.show();
                this.mAdHelper.addCoins("Special Offer", 100);
                this.offereditor.putInt("min3cellect", 3);
                this.offereditor.commit();
            } else {
                Toast toast = ToastMaker.makeText(this, "Complete 3 min", Toast.LENGTH_SHORT, 3);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.show();
            }
        }
        // Same payout rule as stage 4; only the failure text differs, and min3Cellect is read
        // again after the commit.
        if (this.offerState == 5) {
            this.offerState = 0;
            this.min3Cellect = this.offerprefs.getInt("min3cellect", 0);
            if (this.min3Cellect != 3) {
                Toast toast = ToastMaker.makeText(this, "Congrats You've got this application time up to 3 minutes. you win 100 coin", Toast.LENGTH_SHORT, 1);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.show();
                this.mAdHelper.addCoins("Special Offer", 100);
                this.offereditor.putInt("min3cellect", 3);
                this.offereditor.commit();
                this.min3Cellect = this.offerprefs.getInt("min3cellect", 0);
            } else {
                Toast toast = ToastMaker.makeText(this, "Sorry You Not Complete 4 min", Toast.LENGTH_SHORT, 3);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.show();
            }
        }
        // Dailycollect is 1 once the five-minute reward is paid, which keeps it to once per day key.
        if (this.offerState == 6 && this.offerprefs.getInt("Dailycollect", 0) == 0) {
            this.offerState = 0;
            // The flags are committed before the coins are added.
            this.offereditor.putInt("Dailycollect", 1);
            this.offereditor.putInt("hotoffers", 0);
            this.offereditor.commit();
            // The five-minute amount depends on the three-minute bonus: 100 if it was already
            // paid, else 200. Either way a day key gives 200 in total, as 100 plus 100 or 0 plus
            // 200.
            this.min3Cellect = this.offerprefs.getInt("min3cellect", 0);
            if (this.min3Cellect == 3) {
                Toast toast = ToastMaker.makeText(this, "Congrats You've got this application time up to 5 minutes. you win 100 coin", Toast.LENGTH_SHORT, 1);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
                this.mAdHelper.addCoins("Special Offer", 100);
            } else {
                Toast toast = ToastMaker.makeText(this, "Congrats You've got this application time up to 5 minutes. you win 200 coin", Toast.LENGTH_SHORT, 1);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
                this.mAdHelper.addCoins("Special Offer", 200);
            }
        }
        this.reviewget = this.offerprefs.getInt("Reviewget", 0);
        if (this.reviewget == 1) {
            // A new dialog is built on each resume while Reviewget is 1. Its button, checkbox and
            // text are kept in fields so the static getters can return them.
            this.ReviewDialog = new Dialog(this);
            this.ReviewDialog.setContentView(R.layout.bonuslayoutapp);
            this.ReviewDialog.show();
            this.reviewDialogButton = this.ReviewDialog.findViewById(R.id.reReviewbutton);
            this.ReviewDialogCheckbox = (CheckBox) this.ReviewDialog.findViewById(R.id.chechboxReview);
            this.reviewText = this.ReviewDialog.findViewById(R.id.reviewTextView);
            this.ReviewDialogCheckbox.setOnCheckedChangeListener(new ReviewCheckListener(this));
            this.reviewDialogButton.setOnClickListener(new ReviewDialogClickListener(this));
        }
        // The in-memory reviewget stays 2 after storing 3 until the next resume reads the
        // preference again.
        if (this.reviewget == 2) {
            // A screen created anew, e.g. after a restart, has no review dialog to close.
            if (this.ReviewDialog != null) {
                this.ReviewDialog.dismiss();
            }
            Toast toast = ToastMaker.makeText(this, "Congrats  you win 100 coin", Toast.LENGTH_SHORT, 1);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
            this.mAdHelper.addCoins("Review", 100);
            this.offereditor.putInt("Reviewget", 3);
            this.offereditor.commit();
        }
    }

    /**
     * Each setter stores the value and returns it unchanged.
     */
    public static int setReviewget(HotOfferActivity activity, int value) {
        activity.reviewget = value;
        return value;
    }

    public static int setActionState(HotOfferActivity activity, int value) {
        activity.actionState = value;
        return value;
    }

    public static int setSpinCount(HotOfferActivity activity, int value) {
        activity.spinCount = value;
        return value;
    }

    public static int setTapCount(HotOfferActivity activity, int value) {
        activity.tapCount = value;
        return value;
    }

    public static int setClickCount(HotOfferActivity activity, int value) {
        activity.clickCount = value;
        return value;
    }

    public static int setPressCount(HotOfferActivity activity, int value) {
        activity.pressCount = value;
        return value;
    }

    public static int setHoldcount(HotOfferActivity activity, int value) {
        activity.holdcount = value;
        return value;
    }
}
