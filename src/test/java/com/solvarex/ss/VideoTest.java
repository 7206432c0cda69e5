/*
 * Tests Video_Screen. A claim adds RewardedAdProviderImpl.REWARD_COINS, held as C, writes a "Watch
 * Video" ledger entry, and starts a one-hour cooldown during which a further claim pays nothing
 * and shows a timer dialog. assertMain checks that leaving, by the dialog's exit or by back,
 * starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes the screen. cooldownAcrossStop
 * shows that the cooldown survives a stop and restart, and that an end time stored in the past in
 * "prefs2" ends it on the next launch.
 */
package com.solvarex.ss;

import static com.solvarex.ss.AppStartTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import com.spinandearn.SpinActivity.RewardedAdProviderImpl;
import com.spinandearn.SpinActivity.TransactionItem;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The watch-video screen: reward, one-hour cooldown, exit and back. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    static final int C = RewardedAdProviderImpl.REWARD_COINS;

    @Before
    public void reset() {
        SplashActivity.retryCount = 0;
    }

    static void idle(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    static String total(Video_Screen v) {
        return v.totalSpinText.getText().toString();
    }

    static void assertMain(Video_Screen v) {
        Intent i = shadowOf(v).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        // The bitwise AND checks the one flag bit whatever other flags are set.
        assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(v.isFinishing());
    }

    /** Claim pays once an hour; the cooldown shows its timer and exits to the main screen; back too. */
    @Test
    public void claimCooldownExitAndBack() {
        MainActivity m = startToMain();
        m.watchVideoLayout.performClick();
        Video_Screen v = follow(m, Video_Screen.class);
        v.claimButton.performClick();
        assertEquals("" + C, total(v));
        List<TransactionItem> rows = new ArrayList<>();
        // readTransactions fills the given list, and its first row is the claim just made.
        v.adHelper.readTransactions(rows);
        assertEquals("Watch Video", rows.get(0).cart);
        idle(Duration.ofSeconds(75));
        v.claimButton.performClick();
        assertEquals("" + C, total(v));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // 75 seconds into the hour, 3600 − 75 = 3525 seconds remain, shown as 58 minutes 45
        // seconds.
        assertEquals("00:58:45", ((TextView) d.findViewById(R.id.txt_timer)).getText().toString());
        d.findViewById(R.id.exit).performClick();
        assertMain(v);
        // After another hour of looper time the cooldown is over, and the claim brings the total
        // to 2 × C.
        idle(Duration.ofHours(1));
        v.claimButton.performClick();
        assertEquals("" + 2 * C, total(v));
        v.onBackPressed();
        assertMain(v);
    }

    /** The cooldown outlives a stop; once its end passed while stopped, the screen opens with no timer and Claim pays again. */
    @Test
    public void cooldownAcrossStop() {
        ActivityController<Video_Screen> c = Robolectric.buildActivity(Video_Screen.class).setup();
        Video_Screen v = c.get();
        v.claimButton.performClick();
        // A full stop and restart keeps the cooldown, so the second claim pays nothing and the
        // total stays C.
        c.pause().stop().restart().resume();
        v.claimButton.performClick();
        assertEquals("" + C, total(v));
        c.pause().stop();
        // An end time one second ago means the cooldown ended while the screen was stopped.
        v.getSharedPreferences("prefs2", 0).edit().putLong("endTime1", System.currentTimeMillis() - 1000).commit();
        v = Robolectric.buildActivity(Video_Screen.class).setup().get();
        assertFalse(v.timerDialog.isShowing());
        v.claimButton.performClick();
        assertEquals("" + 2 * C, total(v));
    }
}
