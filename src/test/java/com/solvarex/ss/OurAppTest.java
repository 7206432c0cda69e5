/*
 * Tests OurAppActivity, which shows a grid of other apps and either a start card or an exit
 * prompt. open sets SplashActivity.retryCount before building, because that static picks the card:
 * with 0 the start card is shown, and after back from the main screen raises it the exit prompt is
 * shown instead. The grid test forces a layout tall enough to bind all 21 items at once and checks
 * each row against appNames and appPackages by its adapter position. The exit test also shows that
 * No sends the player back to the main screen and clears the count.
 */
package com.solvarex.ss;

import static com.solvarex.ss.AppStartTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OurAppTest {

    static OurAppActivity open(int retryCount) {
        SplashActivity.retryCount = retryCount;
        return Robolectric.buildActivity(OurAppActivity.class).setup().get();
    }

    @Test
    public void gridBindsEveryAppAndOpensItsStorePage() {
        OurAppActivity start = open(0);
        assertEquals(21, start.appsRecycler.getAdapter().getItemCount());
        View root = start.getWindow().getDecorView();
        // An exact 20000-pixel height lets the RecyclerView lay out every item, so getChildCount
        // reaches all 21 with none held back.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
        assertEquals(21, start.appsRecycler.getChildCount());
        for (int i = 0; i < 21; i++) {
            View item = start.appsRecycler.getChildAt(i);
            // The adapter position is read per child instead of assumed equal to i, so the name
            // and package checks follow the adapter's order.
            int position = start.appsRecycler.getChildAdapterPosition(item);
            assertEquals(start.appNames[position], ((TextView) item.findViewById(R.id.AppNameTextView)).getText().toString());
            assertNotNull(((ImageView) item.findViewById(R.id.AppIconImageview)).getDrawable());
            item.performClick();
            // Each click's intent is taken off the started-activity queue, so every pass sees only
            // its own.
            Intent store = shadowOf(start).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=" + start.appPackages[position], store.getDataString());
        }
    }

    @Test
    public void startOpensTheMainScreen() {
        OurAppActivity start = open(0);
        assertEquals(View.VISIBLE, start.startCard.getVisibility());
        assertEquals(View.GONE, start.exitLayout.getVisibility());
        start.startText.performClick();
        assertEquals(MainActivity.class.getName(), nextActivity(start));
    }

    @Test
    public void backFromMainAsksToExit() {
        MainActivity main = startToMain();
        main.onBackPressed();
        // Back from the main screen raised the count, so the followed screen shows the exit
        // prompt.
        OurAppActivity prompt = follow(main, OurAppActivity.class);
        assertEquals(View.GONE, prompt.startCard.getVisibility());
        assertEquals(View.VISIBLE, prompt.exitLayout.getVisibility());
        prompt.yesText.performClick();
        assertTrue(prompt.isFinishing());

        // A count of 1 brings up the prompt the same way back from the main screen does.
        prompt = open(1);
        prompt.noText.performClick();
        assertEquals(MainActivity.class.getName(), nextActivity(prompt));
        // No resets the count to 0 before returning, so the next start shows the start card again.
        assertEquals(0, SplashActivity.retryCount);
        assertTrue(prompt.isFinishing());
    }
}
