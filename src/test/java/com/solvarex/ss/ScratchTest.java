/*
 * Tests ScratchActivity's scratch cards. swipe replays a touch path, and scratch lays the window
 * out at 1080 by 1920, wipes three full-width strokes across the card, waits out the collect
 * button's delay and presses it, returning the result dialog. Coins are checked against the card's
 * own text, the total on screen and AdHelper's stored total. The lockout test drives the clock
 * with idleMainLooper, reopens the screen to read the stored state, and backdates the stored date
 * to get a fresh set of 10 cards.
 */
package com.solvarex.ss;

import static com.solvarex.ss.AppStartTest.*;
import static java.util.concurrent.TimeUnit.*;
import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Dialog;
import android.view.*;
import com.spinandearn.SpinActivity.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    static void swipe(View v, float... xy) {
        // xy holds x,y pairs; the first pair is sent as action 0 (ACTION_DOWN) and each later pair
        // as 2 (ACTION_MOVE), with no up event.
        for (int i = 0; i < xy.length; i += 2) v.dispatchTouchEvent(MotionEvent.obtain(0, 0, i == 0 ? 0 : 2, xy[i], xy[i + 1], 0));
    }

    static Dialog scratch(ScratchActivity s) {
        View d = s.getWindow().getDecorView();
        // 1 << 30 is MeasureSpec.EXACTLY, so these are exact specs of 1080 and 1920, giving the
        // card a real size to wipe.
        d.measure(1080 | 1 << 30, 1920 | 1 << 30);
        d.layout(0, 0, 1080, 1920);
        // h is a sixth of the card's height, so the strokes run at 1/6, 3/6 and 5/6 down and join
        // at the edges.
        float w = s.scratchView.getWidth(), h = s.scratchView.getHeight() / 6f;
        swipe(s.scratchView, 0, h, w, h, w, 3 * h, 0, 3 * h, 0, 5 * h, w, 5 * h);
        Dialog c = ShadowDialog.getLatestDialog();
        View b = c.findViewById(R.id.CollectCoidBuutoon);
        // The collect button starts disabled and is enabled only after 10 seconds of looper time.
        assertFalse(b.isEnabled());
        idleMainLooper(10, SECONDS);
        assertTrue(b.isEnabled());
        b.performClick();
        return c;
    }

    static ActivityController<ScratchActivity> open() {
        return Robolectric.buildActivity(ScratchActivity.class).setup();
    }

    /** From the tile: a small touch keeps the card; a wipe reveals it, collect pays, retry deals a new one. */
    @Test
    public void scratchCollectRetry() {
        var m = startToMain();
        m.scratchLayout.performClick();
        var s = follow(m, ScratchActivity.class);
        String n = text(s.scratchView);
        // A short touch near the corner does not count as a scratch, so 10 cards still remain.
        swipe(s.scratchView, 9, 9, 20, 20);
        assertEquals("10", text(s.leftText));
        var d = scratch(s);
        assertEquals("9", text(s.leftText));
        assertEquals("Congratulation You Win " + n + " Coin", text(d.findViewById(R.id.winTextView)));
        assertFalse(d.isShowing());
        assertEquals(n, text(s.totalSpin));
        s.retryCard.performClick();
        assertEquals(View.GONE, s.retryCard.getVisibility());
        // The next card's value is read before it is scratched, so the stored total after both
        // collects must be the two values added.
        int sum = Integer.parseInt(n) + Integer.parseInt(text(s.scratchView));
        scratch(s);
        assertEquals(View.VISIBLE, s.retryCard.getVisibility());
        assertEquals("8", text(s.leftText));
        assertEquals(sum, new AdHelper(s).getTotalCoins());
    }

    /** The last card starts the six-hour lockout, kept over a restart, then 10 cards, as on a new day. */
    @Test
    public void lockoutAndRefill() {
        var c = open();
        var s = c.get();
        // Setting the static count to 1 makes the next card the last one.
        ScratchActivity.leftSpins = 1;
        scratch(s);
        Dialog t = ShadowDialog.getLatestDialog();
        assertTrue(t.isShowing());
        idleMainLooper(1, HOURS);
        // One hour into the six-hour lockout the timer reads five hours.
        assertEquals("05:00:00", text(t.findViewById(R.id.txt_timer)));
        s.retryCard.performClick();
        // Retry during lockout shows a new dialog instead of dealing a card.
        assertNotSame(t, ShadowDialog.getLatestDialog());
        // The first instance is stopped before another opens, and the new one shows the lockout
        // from storage.
        c.pause().stop();
        s = open().get();
        t = ShadowDialog.getLatestDialog();
        assertTrue(t.isShowing());
        idleMainLooper(6, HOURS);
        assertEquals("10", text(s.leftText));
        // With true as the default, this passes only when false was stored as the lockout ran out.
        assertFalse(SpinPrefs.getBoolean(s, SpinPrefs.SCRATCH_TIMER_KEY, true));
        t.findViewById(R.id.exit).performClick();
        assertTrue(s.isFinishing());
        // A past date with 0 left makes the next open deal a full 10 cards, as on a new day.
        s.getSharedPreferences(AppUtils.SCRATCH_PREFS, 0).edit().putString("date", "01-01-2000").putInt("left", 0).commit();
        assertEquals("10", text(open().get().leftText));
    }

    @Test
    public void lockoutStoredOfflineAndRunOut() {
        SpinWheelTest.storedLockout(ScratchActivity.class, SpinPrefs.SCRATCH_TIMER_KEY, "scratchtimer");
    }
}
