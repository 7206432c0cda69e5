/*
 * Tests LuckySpin, where the player picks a number before spinning. The @Before clears the shared
 * retry count and seeds LuckySpin.random so each spin stops at the same angle on every run. Spins
 * are finished with stop, idle and H from SpinWheelTest, and results are read from the spin
 * counter, the coin total and the ledger string. The lockout test sets the wheel's TIMER_KEY first
 * to show that LuckySpin keeps its own flag, LUCKY_TIMER_KEY, and the stored-lockout case reuses
 * storedLockout with that flag and the "luckyspintimer" file.
 */
package com.solvarex.ss;

import static com.solvarex.ss.AppStartTest.*;
import static com.solvarex.ss.SpinWheelTest.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;
import com.spinandearn.SpinActivity.SpinPrefs;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

/** The lucky spin: choose, spin, match or not, 15 spins, per-screen lockout. */
@RunWith(RobolectricTestRunner.class)
public class LuckySpinTest {
    @Before
    public void reset() {
        SplashActivity.retryCount = 0;
        // With seed 1 the first spin below lands on 12, matching the choice, and the second one
        // misses.
        LuckySpin.random.setSeed(1);
    }

    /** From the main screen's tile: no choice refused; a match pays the number, no match pays nothing. */
    @Test
    public void choiceSpinAndCollect() {
        MainActivity m = startToMain();
        m.luckySpinLayout.performClick();
        LuckySpin l = follow(m, LuckySpin.class);
        View go = l.findViewById(R.id.spin_now);
        go.performClick();
        // A spin with no number chosen is refused by a toast and starts no animation, so the
        // counter stays at 15.
        assertEquals("Choose a number first", ShadowToast.getTextOfLatestToast());
        assertNull(l.spinImg.getAnimation());
        assertEquals("15", text(l.spintext));
        l.findViewById(R.id.choice_12).performClick();
        go.performClick();
        // The second click comes while the first spin still runs and is ignored, so the counter
        // drops by one only, from 15 to 14.
        go.performClick();
        assertEquals("14", text(l.spintext));
        Dialog d = stop(l.spinImg);
        assertEquals("Congratulation You Win 12 Coin", text(d.findViewById(R.id.winTextView)));
        d.findViewById(R.id.CollectCoidBuutoon).performClick();
        // A match adds the chosen number itself, 12 coins, to the total.
        assertEquals("12", text(l.totalSpinText));
        go.performClick();
        d = stop(l.spinImg);
        assertEquals(" Sorry You Don't Get Coin not match", text(d.findViewById(R.id.winTextView)));
        assertEquals("Next Try", text(d.findViewById(R.id.CollectCoidBuutoon)));
        d.findViewById(R.id.CollectCoidBuutoon).performClick();
        assertEquals("12", text(l.totalSpinText));
        // Only the match wrote a ledger entry; the miss added nothing.
        assertEquals("Lucky Spin 12;", ledger());
        assertEquals("13", text(l.spintext));
        // A new instance also reads 13, so the remaining count is kept in storage and not only in
        // the view.
        assertEquals("13", text(Robolectric.buildActivity(LuckySpin.class).setup().get().spintext));
    }

    /** With the wheel locked out the lucky spin still spins; after 15 its own lockout, exit, refill to 15. */
    @Test
    public void ownLockoutAfterFifteen() {
        // The wheel's own lockout flag is set first; this screen must still spin.
        SpinPrefs.putBoolean(org.robolectric.RuntimeEnvironment.getApplication(), SpinPrefs.TIMER_KEY, true);
        LuckySpin l = Robolectric.buildActivity(LuckySpin.class).setup().get();
        View go = l.findViewById(R.id.spin_now);
        l.findViewById(R.id.choice_08).performClick();
        // Fifteen spins, each stopped and collected, use up the whole allowance and start the
        // six-hour lockout.
        for (int i = 0; i < 15; i++) {
            go.performClick();
            stop(l.spinImg).findViewById(R.id.CollectCoidBuutoon).performClick();
        }
        assertTrue(l.timerDialog.isShowing());
        assertEquals("06:00:00", text(l.timerText));
        Object a = l.spinImg.getAnimation(), t = l.timerDialog;
        go.performClick();
        // The same animation object after the click means no new spin began.
        assertSame(a, l.spinImg.getAnimation());
        assertEquals("0", text(l.spintext));
        // A click during lockout shows a new timer dialog instead of spinning, so the latest
        // dialog is no longer t.
        assertNotSame(t, ShadowDialog.getLatestDialog());
        assertTrue(l.timerDialog.isShowing());
        l.exitButton.performClick();
        assertTrue(l.isFinishing());
        // Six hours of looper time run the countdown out: the counter refills to 15 and only the
        // lucky flag is cleared, the wheel's flag staying true.
        idle(6 * H);
        assertEquals("15", text(l.spintext));
        assertFalse(SpinPrefs.getBoolean(l, SpinPrefs.LUCKY_TIMER_KEY, true));
        assertTrue(SpinPrefs.getBoolean(l, SpinPrefs.TIMER_KEY, false));
    }

    @Test
    public void lockoutStoredOfflineAndRunOut() {
        SpinWheelTest.storedLockout(LuckySpin.class, SpinPrefs.LUCKY_TIMER_KEY, "luckyspintimer");
    }
}
