/*
 * Tests MainActivity as reached through startToMain: the coin total, the once-a-day bonus, where
 * each tile leads, the rate and share intents, back, and the offline state. reset clears
 * SplashActivity.retryCount before each test, since back from this screen raises it and the value
 * would otherwise carry into the next test. reopen builds a new instance so that state read from
 * shared preferences at creation can be checked, such as whether today's bonus was already
 * claimed. Coin totals come from the same ledger the other screens write to.
 */
package com.solvarex.ss;

import static com.solvarex.ss.AppStartTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import com.spinandearn.SpinActivity.AppUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The main screen: ledger total, daily bonus, tiles, rate, share, back, offline. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Before
    public void reset() {
        SplashActivity.retryCount = 0;
    }

    static MainActivity reopen() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Bonus once a day, each tile's screen, rate us, share and back. */
    @Test
    public void bonusTilesAndBack() {
        MainActivity m = startToMain();
        // A fresh start shows 0, so the claim below proves the bonus is 50 coins.
        assertEquals("0", m.totalSpin.getText().toString());
        assertEquals(View.VISIBLE, m.bonusLayout.getVisibility());
        m.bonusLayout.performClick();
        assertEquals("50", m.totalSpin.getText().toString());
        // After the claim the bonus tile hides itself.
        assertEquals(View.INVISIBLE, m.bonusLayout.getVisibility());
        // A reopened screen hides the bonus too, so the claim is stored and not only held in this
        // view.
        assertEquals(View.INVISIBLE, reopen().bonusLayout.getVisibility());
        View[] tiles = {m.spinLayout, m.scratchLayout, m.luckySpinLayout, m.transactionLayout, m.hotLayout, m.watchVideoLayout, m.withdrawLayout};
        Class<?>[] screens = {SpinActivity.class, ScratchActivity.class, LuckySpin.class, Transaction.class, HotOfferActivity.class, Video_Screen.class, Withdraw.class};
        // tiles and screens are parallel arrays; each click must start the class at the same
        // index.
        for (int i = 0; i < tiles.length; i++) {
            tiles[i].performClick();
            assertEquals(screens[i].getName(), nextActivity(m));
        }
        m.rateUsLayout.performClick();
        Intent rate = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate us opens the store page for this app's own package.
        assertEquals("market://details?id=com.solvarex.ss", rate.getDataString());
        m.shareLayout.performClick();
        // Share goes through a chooser whose wrapped SEND intent carries text with the same store
        // path.
        Intent chooser = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.solvarex.ss"));
        m.onBackPressed();
        assertEquals(OurAppActivity.class.getName(), nextActivity(m));
        // Back leads to OurAppActivity and raises retryCount from 0 to 1.
        assertEquals(1, SplashActivity.retryCount);
    }

    /** A new day brings the bonus back, also when reopened before claiming. */
    @Test
    public void newDayResetsTheBonus() {
        MainActivity m = startToMain();
        m.bonusLayout.performClick();
        // Writing a past date under "date" makes the stored claim look as if it was made on an
        // earlier day.
        m.getSharedPreferences(AppUtils.MAIN_PREFS, 0).edit().putString("date", "01-01-2000").commit();
        // The reopened screen offers the bonus again, and so does the next one opened before
        // claiming.
        assertEquals(View.VISIBLE, reopen().bonusLayout.getVisibility());
        m = reopen();
        assertEquals(View.VISIBLE, m.bonusLayout.getVisibility());
        m.bonusLayout.performClick();
        // The second claim adds another 50 to the first: 50 + 50 = 100.
        assertEquals("100", m.totalSpin.getText().toString());
    }

    /** Offline: inert tiles behind the no-internet dialog. */
    @Test
    public void offlineTilesAreInert() {
        startToMain();
        // The first start runs online; only the reopened instance below is built offline.
        setOnline(false);
        MainActivity m = reopen();
        for (View v : new View[] {m.bonusLayout, m.spinLayout, m.scratchLayout, m.luckySpinLayout, m.transactionLayout, m.hotLayout, m.watchVideoLayout, m.rateUsLayout, m.shareLayout, m.withdrawLayout}) {
            // None of the ten views, bonus, rate and share included, has a click listener.
            assertFalse(v.hasOnClickListeners());
        }
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
