/*
 * Exercises the offer screen's install, open and review flows with Robolectric, reusing
 * AppStartTest's helpers. installed() registers a launchable activity for the offered package, so
 * the screen sees it as installed. back() fakes leaving the screen and returning with a chosen
 * offerState, then returns the latest toast. Payouts are checked through ledger().
 */
package com.solvarex.ss;

import static com.solvarex.ss.AppStartTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.*;
import android.content.*;
import android.widget.CheckBox;
import com.spinandearn.SpinActivity.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class HotOfferTest {
    /**
     * PKG is the offered package, and STORE is the market URI for it that the install and review
     * buttons open.
     */
    static final String PKG = "com.avinfo.gov.info.rtovehicleinfo", STORE = "market://details?id=" + PKG;

    static ActivityController<HotOfferActivity> installed(Intent i) {
        // An activity with a MAIN/LAUNCHER filter under PKG gives the package manager a launch
        // intent for the package. That is what makes the screen show Open.
        var pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        var c = new ComponentName(PKG, "Main");
        pm.addActivityIfNotPresent(c);
        var f = new IntentFilter(Intent.ACTION_MAIN);
        f.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(c, f);
        return Robolectric.buildActivity(HotOfferActivity.class, i).setup();
    }

    static Intent next(Activity a) {
        // Consumes the recorded start, so a second call returns null unless something new was
        // started.
        return shadowOf(a).getNextStartedActivity();
    }

    static String back(ActivityController<HotOfferActivity> c, int state) {
        // offerState is set while the screen is stopped, so the restart and resume read the faked
        // value. In these tests, 4 pays for three minutes, 5 reports four minutes, and 6 pays for
        // five.
        c.pause().stop().get().offerState = state;
        c.restart().resume();
        // Only the latest toast ever shown is returned, so a resume that shows none yields an
        // earlier toast.
        return getTextOfLatestToast();
    }

    /** Install opens the store page; installed, Open launches it and five minutes there pay 200. */
    @Test
    public void installOpenAndPay() throws Exception {
        var m = startToMain();
        m.hotLayout.performClick();
        var a = follow(m, HotOfferActivity.class);
        assertEquals("Install", a.InstallButton.getText());
        // 8 is View.GONE, so the review button stays hidden before the app is installed.
        assertEquals(8, a.reviewButton.getVisibility());
        a.InstallButton.performClick();
        // While not installed, Install opens the store page by URI.
        assertEquals(STORE, next(a).getDataString());
        m.hotLayout.performClick();
        // The second tile tap's intent is built into a new screen after PKG is registered, so that
        // screen shows Open.
        var c = installed(next(m));
        a = c.get();
        assertEquals("Open", a.InstallButton.getText());
        a.InstallButton.performClick();
        assertEquals(PKG, next(a).getComponent().getPackageName());
        // Open starts the offer thread. join waits for it to end before offerState is read and
        // handed to the resume.
        HotOfferActivity.getOfferThread(a).join();
        assertTrue(back(c, a.offerState).endsWith("5 minutes. you win 200 coin"));
        // A first visit reaching five minutes pays 200 at once, as a single ledger row.
        assertEquals("Special Offer 200;", ledger());
        a.InstallButton.performClick();
        HotOfferActivity.getOfferThread(a).join();
        a.InstallButton.performClick();
        // After one paid offer, opening again and tapping once more shows Failed.
        assertEquals("Failed", getTextOfLatestToast());
    }

    /** Three minutes pay 100 once, also over a reopen, four report, five top up to 200 once a day. */
    @Test
    public void resumePaysByMinutes() {
        // Each installed(null) call builds a fresh screen while the stored offer state carries
        // over, so the three-minute 100 is paid only once.
        var c = installed(null);
        assertTrue(back(c, 4).endsWith("you win 100 coin"));
        c = installed(null);
        // A reopened screen at state 4 only reports the three minutes already paid.
        assertEquals("Complete 3 min", back(c, 4));
        assertEquals("Sorry You Not Complete 4 min", back(c, 5));
        // Five minutes after a 100 payout tops the total up by 100, to 200.
        assertTrue(back(c, 6).endsWith("5 minutes. you win 100 coin"));
        // A further screen reaching five minutes adds nothing, which leaves two rows in the
        // ledger.
        back(installed(null), 6);
        assertEquals("Special Offer 100;Special Offer 100;", ledger());
    }

    /** Review: store page, then the dialog's button works only when ticked, paying 100 once. */
    @Test
    public void reviewPaysOnceWhenTicked() {
        var c = installed(null);
        var a = c.get();
        // Review opens the store page and stores Reviewget 1, so the next resume shows the review
        // dialog.
        a.reviewButton.performClick();
        assertEquals(STORE, next(a).getDataString());
        back(c, 0);
        Dialog d = ShadowDialog.getLatestDialog();
        // Unticked, the button only sets the dialog's hint text and starts nothing.
        d.findViewById(R.id.reReviewbutton).performClick();
        assertNull(next(a));
        ((CheckBox) d.findViewById(R.id.chechboxReview)).setChecked(true);
        // Ticked, the button stores Reviewget 2 and opens the store page again.
        d.findViewById(R.id.reReviewbutton).performClick();
        assertNotNull(next(a));
        // Nothing is paid until the screen resumes.
        assertEquals("", ledger());
        // The resume pays 100 and closes the dialog.
        assertEquals("Congrats  you win 100 coin", back(c, 0));
        assertFalse(d.isShowing());
        // Another resume after the review is paid adds no row.
        back(c, 0);
        assertEquals("Review 100;", ledger());
        // A screen created anew, as after a restart, while the review is due still pays it.
        a.getSharedPreferences("offer", 0).edit().putInt("Reviewget", 2).commit();
        // With Reviewget forced back to 2 in the offer file, building a new screen adds a second
        // row. This shows that creation reads that file.
        installed(null);
        assertEquals("Review 100;Review 100;", ledger());
    }
}
