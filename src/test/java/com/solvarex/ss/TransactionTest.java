/*
 * Tests the Transaction screen, which lists the ledger written through AdHelper. The daily bonus
 * of 50 and a 21-coin entry added directly give a total of 71 and two rows. The screen is opened
 * twice from the main tile to show that reopening does not add the rows again. The list is
 * measured and laid out by hand so the RecyclerView creates its child views, whose number, label,
 * amount, date and time are checked in order.
 */
package com.solvarex.ss;

import static com.solvarex.ss.AppStartTest.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.spinandearn.SpinActivity.AdHelper;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Transactions: the ledger's total and one row per entry. */
@RunWith(RobolectricTestRunner.class)
public class TransactionTest {
    /**
     * Reads the text of a row's child view by id; every id used must be a TextView.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Coins earned elsewhere show as rows, once each, also when opened again. */
    @Test
    public void listsTheLedger() {
        MainActivity m = startToMain();
        m.bonusLayout.performClick();
        new AdHelper(m).addCoins("Lucky Spin", 21);
        for (int open = 0; open < 2; open++) {
            m.transactionLayout.performClick();
            Transaction t = follow(m, Transaction.class);
            // 50 from the bonus + 21 added directly = 71.
            assertEquals("71", t.totalSpin.getText().toString());
            RecyclerView list = t.findViewById(R.id.trans_recycle);
            assertEquals(2, list.getAdapter().getItemCount());
            // Without measure and layout the list would have no child views for getChildAt to
            // return.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            assertEquals(2, list.getChildCount());
            String[][] rows = {{"1.", "Daily Bonus", "50"}, {"2.", "Lucky Spin", "21"}};
            for (int i = 0; i < 2; i++) {
                View row = list.getChildAt(i);
                assertEquals(rows[i][0], text(row, R.id.idTextview));
                assertEquals(rows[i][1], text(row, R.id.cartTextview));
                assertEquals(rows[i][2], text(row, R.id.amountTextview));
                // Each row's date must match today's date in dd-MM-yyyy form.
                assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(new Date()), text(row, R.id.dateTextview));
                // The time is two-digit hours and minutes followed by AM or PM.
                assertTrue(text(row, R.id.timeTextview).matches("\\d\\d:\\d\\d [AP]M"));
            }
        }
    }

    /** Offline: the no-internet dialog and no list. */
    @Test
    public void offlineShowsTheDialog() {
        MainActivity m = startToMain();
        setOnline(false);
        m.transactionLayout.performClick();
        Transaction t = follow(m, Transaction.class);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Offline, transactionList is never set, so no list is built behind the dialog.
        assertNull(t.transactionList);
    }
}
