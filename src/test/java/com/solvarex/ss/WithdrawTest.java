/*
 * Tests the Withdraw screen. open adds coins to the ledger through AdHelper, passes through
 * startToMain and follows the withdraw tile, so each test begins with a known total. Coins convert
 * to rupees at 20 to 1, so 45000 shows 2250.0 in green and 19999 shows 999.0 in red. fill types a
 * fixed set of values into the given fields in order, and the refusals test runs the same four bad
 * inputs on both forms, checking each toast and that no coins were taken.
 */
package com.solvarex.ss;

import static com.solvarex.ss.AppStartTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.spinandearn.SpinActivity.AdHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The withdraw screen: total and amount, Paytm and bank forms, their checks, back, offline. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    @Before
    public void reset() {
        SplashActivity.retryCount = 0;
    }

    static Withdraw open(int coins) {
        new AdHelper(RuntimeEnvironment.getApplication()).addCoins("Spin", coins);
        MainActivity m = startToMain();
        m.withdrawLayout.performClick();
        return follow(m, Withdraw.class);
    }

    static void fill(TextView... fields) {
        // Values by position: coins, a ten-digit mobile number, a name, then the two bank-only
        // fields; the shorter form takes only the first three.
        String[] v = {"20000", "9876543210", "Ann", "0001", "Pune"};
        for (int i = 0; i < fields.length; i++) fields[i].setText(v[i]);
    }

    /** A green amount, the two forms, typed coins, a withdrawal by each form, back. */
    @Test
    public void withdrawByBothForms() {
        Withdraw w = open(45000);
        assertEquals("45000", text(w.totalSpinText));
        // 45000 / 20 = 2250.0.
        assertEquals("2250.0", text(w.totalRupeeText));
        assertEquals(Color.parseColor("#388E3C"), w.totalRupeeText.getCurrentTextColor());
        w.bankLayout.performClick();
        assertEquals(View.VISIBLE, w.bankCardLayout.getVisibility());
        assertEquals(View.GONE, w.paytmCardLayout.getVisibility());
        fill(w.bankCoinEditText, w.bankMobileEditText, w.bankNameEditText, w.ifscEditText, w.branchEditText);
        // 20000 coins show as 1000.0.
        assertEquals("1000.0", text(w.bankAmountText));
        w.bankButton.performClick();
        assertEquals("Withdrawal of 1000 requested", ShadowToast.getTextOfLatestToast());
        // 45000 − 20000 = 25000; the second withdrawal of 20000 leaves 5000, matching the stored
        // total.
        assertEquals("25000", text(w.totalSpinText));
        w.paytmLayout.performClick();
        assertEquals(View.VISIBLE, w.paytmCardLayout.getVisibility());
        assertEquals(View.GONE, w.bankCardLayout.getVisibility());
        fill(w.coinEditText, w.mobileEditText, w.paytmNameEditText);
        assertEquals("1000.0", text(w.amountText));
        w.paytmButton.performClick();
        assertEquals("5000", text(w.totalSpinText));
        assertEquals(5000, w.adHelper.getTotalCoins());
        w.backImage.performClick();
        assertTrue(w.isFinishing());
    }

    /** Each form refuses an empty field, a bad mobile number, too many coins and too small an amount. */
    @Test
    public void refusals() {
        Withdraw w = open(19999);
        assertEquals("999.0", text(w.totalRupeeText));
        assertEquals(Color.parseColor("#D61919"), w.totalRupeeText.getCurrentTextColor());
        // Each row lists a form's fields with its submit button last.
        TextView[][] forms = {{w.coinEditText, w.mobileEditText, w.paytmNameEditText, w.paytmButton},
                {w.bankCoinEditText, w.bankMobileEditText, w.bankNameEditText, w.ifscEditText, w.branchEditText, w.bankButton}};
        // Each case is field index, text, expected toast: an empty name, a five-digit mobile,
        // coins above the 19999 held, and 19999 coins, just short of the 20000 a 1000 amount
        // needs.
        String[][] cases = {{"2", "", "Fill in every field"}, {"1", "98765", "Enter a 10-digit mobile number"},
                {"0", "20000", "You have only 19999 coins"}, {"0", "19999", "The amount must be at least 1000"}};
        for (TextView[] f : forms) {
            for (String[] c : cases) {
                // copyOf drops the button, so fill refills only the text fields with good values
                // before each case and just one field is bad.
                fill(java.util.Arrays.copyOf(f, f.length - 1));
                f[Integer.parseInt(c[0])].setText(c[1]);
                f[f.length - 1].performClick();
                assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            }
        }
        // No refused request took coins.
        assertEquals(19999, w.adHelper.getTotalCoins());
    }

    /** Offline the forms are inert behind the no-internet dialog; its refresh starts the screen anew. */
    @Test
    public void offlineRefresh() {
        setOnline(false);
        ActivityController<Withdraw> c = Robolectric.buildActivity(Withdraw.class).setup();
        // Offline, the form's button has no click listener.
        assertFalse(c.get().paytmButton.hasOnClickListeners());
        setOnline(true);
        // The latest dialog is the no-internet one, and its refresh button is pressed after going
        // back online.
        ShadowDialog.getLatestDialog().findViewById(R.id.refreshButton).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Idling lets the restart run, after which the controller's activity has its listeners
        // set.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(c.get().paytmButton.hasOnClickListeners());
    }
}
