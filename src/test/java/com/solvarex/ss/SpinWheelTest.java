/*
 * Tests SpinActivity and holds helpers the other screen tests share: H is one hour in
 * milliseconds, idle advances the main looper, stop finishes a running spin and waits out the
 * collect button's delay, timer edits the wheel's "simplespintimer" file, and storedLockout checks
 * any screen's saved lockout flag. The @Before seeds SpinActivity.random with 2, so the first spin
 * wins 38. The tests cover a win and its ledger entry, five daily spins plus extras, the
 * angle-to-slot mapping shared with LuckySpin, and the six-hour lockout across launches.
 */
package com.solvarex.ss;

import static com.solvarex.ss.AppStartTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.animation.*;
import com.spinandearn.SpinActivity.SpinPrefs;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The spin wheel: spin, win, collect, daily and extra spins, six-hour lockout. */
@RunWith(RobolectricTestRunner.class)
public class SpinWheelTest {
    /**
     * 60 × 60 × 1000 = 3600000 milliseconds, one hour.
     */
    static final long H = 3600000;

    @Before
    public void reset() {
        SplashActivity.retryCount = 0;
        SpinActivity.random.setSeed(2);
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static Dialog stop(View wheel) {
        Animation a = wheel.getAnimation();
        // The first getTransformation starts the animation at the current time; after 4 seconds of
        // looper time the second call passes its end, and the latest dialog is then the result.
        a.getTransformation(AnimationUtils.currentAnimationTimeMillis(), new Transformation());
        idle(4000);
        a.getTransformation(AnimationUtils.currentAnimationTimeMillis(), new Transformation());
        Dialog d = ShadowDialog.getLatestDialog();
        View b = d.findViewById(R.id.CollectCoidBuutoon);
        assertFalse(b.isEnabled());
        // The collect button stays disabled for 10 seconds of looper time.
        idle(10000);
        assertTrue(b.isEnabled());
        return d;
    }

    static android.content.SharedPreferences.Editor timer(Context c) {
        return c.getSharedPreferences("simplespintimer", 0).edit();
    }

    /** A stored lockout: offline, the screen opens behind the no-internet dialog; run out, with no timer shown. */
    static void storedLockout(Class<? extends android.app.Activity> type, String flag, String timerFile) {
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // Only the flag is set, with no timer data, and the screen opened offline must still show
        // the no-internet dialog.
        SpinPrefs.putBoolean(app, flag, true);
        setOnline(false);
        Robolectric.buildActivity(type).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        setOnline(true);
        // timerRunning1 with an end time long past marks a lockout already over; the online build
        // then shows no dialog and clears the flag.
        app.getSharedPreferences(timerFile, 0).edit().putBoolean("timerRunning1", true).putLong("endTime1", 1).commit();
        Robolectric.buildActivity(type).setup();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(SpinPrefs.getBoolean(app, flag, true));
    }

    static SpinActivity open() {
        return Robolectric.buildActivity(SpinActivity.class).setup().get();
    }

    /** From the main screen's tile: the stop's slot is won and collected; spins kept, extras, new day. */
    @Test
    public void spinWinsAndCollects() {
        MainActivity m = startToMain();
        m.spinLayout.performClick();
        SpinActivity s = follow(m, SpinActivity.class);
        // A new day starts with 5 spins, and a click takes one at once, before the spin ends.
        assertEquals("5", text(s.spin_left));
        s.findViewById(R.id.spinBtn).performClick();
        assertEquals("4", text(s.spin_left));
        Dialog d = stop(s.wheel);
        assertEquals("Congratulation You Win 38 Coin", text(d.findViewById(R.id.winTextView)));
        d.findViewById(R.id.CollectCoidBuutoon).performClick();
        assertFalse(d.isShowing());
        assertEquals("38", text(s.total_spin));
        assertEquals("Spin 38;", ledger());
        // Six clicks on spinMoreImg raise the count by five, from 4 to 9, and a new instance reads
        // the same 9.
        for (int i = 0; i < 6; i++) s.spinMoreImg.performClick();
        assertEquals("9", text(s.spin_left));
        assertEquals("9", text(open().spin_left));
        // A past date under "date" resets the count to 5, dropping the extras.
        s.getSharedPreferences("SpinWheelPrefs", 0).edit().putString("date", "01-01-2000").commit();
        assertEquals("5", text(open().spin_left));
    }

    /** Slots of both wheels: below 9.47 degrees is "00", then slices of 360/19 degrees. */
    @Test
    public void slotMapping() {
        SpinActivity s = open();
        // LuckySpin is built without setup, so getCurrency runs on an instance whose onCreate
        // never ran.
        LuckySpin l = Robolectric.buildActivity(LuckySpin.class).get();
        for (int a = 0; a < 360; a++) {
            // Angles 0 to 9 and 351 to 359 give "00", 10 to 28 give "08", 29 to 47 give "10";
            // other angles are only compared across the two wheels.
            assertEquals(a < 10 || a > 350 ? "00" : a < 29 ? "08" : a < 48 ? "10" : s.findSlotNumber(a), s.findSlotNumber(a));
            // Both wheels must give the same slot for each whole degree.
            assertEquals(s.findSlotNumber(a), l.getCurrency(a));
        }
    }

    /** After the fifth collect the lockout blocks spins across launches, its exit leaves, and it refills. */
    @Test
    public void lockoutAfterFiveSpins() {
        ActivityController<SpinActivity> c = Robolectric.buildActivity(SpinActivity.class).setup();
        SpinActivity s = c.get();
        for (int i = 0; i < 5; i++) {
            s.findViewById(R.id.spinBtn).performClick();
            stop(s.wheel).findViewById(R.id.CollectCoidBuutoon).performClick();
        }
        assertTrue(s.timerDialog.isShowing());
        // After the fifth collect the timer shows the full six hours.
        assertEquals("06:00:00", text(s.timerView));
        c.pause().stop();
        // Moving endTime1 one hour earlier makes the next instance read about five hours left.
        timer(s).putLong("endTime1", s.endTime - H).commit();
        SpinActivity r = open();
        assertTrue(r.timerDialog.isShowing());
        // The 60000 ms delta allows up to a minute of drift between the stored end and the clock.
        assertEquals(5 * H, r.millisLeft, 60000);
        Dialog t = r.timerDialog;
        r.findViewById(R.id.spinBtn).performClick();
        // During lockout a click starts no animation and the counter reads 0, while a new timer
        // dialog appears.
        assertNull(r.wheel.getAnimation());
        assertEquals("0", text(r.spin_left));
        assertNotSame(t, ShadowDialog.getLatestDialog());
        assertTrue(r.timerDialog.isShowing());
        r.exitButton.performClick();
        assertTrue(r.isFinishing());
        // Five more hours run the lockout out: the count refills to 5 and TIMER_KEY is cleared.
        idle(5 * H);
        assertEquals("5", text(r.spin_left));
        assertFalse(SpinPrefs.getBoolean(r, SpinPrefs.TIMER_KEY, true));
        // An end time long past, written before restart, makes the restarted first instance show 5
        // spins as well.
        timer(s).putLong("endTime1", 1).commit();
        c.restart();
        assertEquals("5", text(s.spin_left));
    }

    @Test
    public void lockoutStoredOfflineAndRunOut() {
        storedLockout(SpinActivity.class, SpinPrefs.TIMER_KEY, "simplespintimer");
    }
}
