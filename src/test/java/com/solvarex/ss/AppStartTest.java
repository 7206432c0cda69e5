/*
 * Drives the app from its real launch path under Robolectric. launch() finds the launcher activity
 * in the manifest and runs the splash delay, setOnline fakes connectivity, and follow() builds the
 * activity the previous one started. The test covers routing on the stored login flag, the offline
 * dialog and its refresh, and a device without a mobile network entry. The helpers are static so
 * HotOfferTest can reuse them, and ledger() reads the coin rows the app stored.
 */
package com.solvarex.ss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.spinandearn.SpinActivity.AppUtils;
import com.spinandearn.SpinActivity.TransactionItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The app starts through its manifest: MyApplication, then the launcher, which routes on "login". */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Starts the launcher activity the manifest names and lets the splash delay pass. */
    static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the package manager, so the test follows whatever activity
        // the manifest marks as launcher.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash;
        try {
            // setup() runs create, start, postCreate, resume and visible, so by the time it
            // returns the splash has posted its delayed work.
            splash = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        } catch (ClassNotFoundException e) {
            // If the test classpath cannot load the launcher class, the test fails as an
            // assertion.
            throw new AssertionError(e);
        }
        // Robolectric's paused main looper runs posted work only when idled. Advancing 1500 ms
        // runs callbacks posted with delays up to that long, including the splash's check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return splash;
    }

    /**
     * Sets both the active network and the Wi-Fi and mobile entries, so the app sees the same
     * state whichever query it makes.
     */
    static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.DetailedState state = online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
        // The network is marked available in both cases; only the detailed state and the connected
        // flag follow online.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(state, ConnectivityManager.TYPE_WIFI, 0, true, online));
        for (int type : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(manager).setNetworkInfo(type, ShadowNetworkInfo.newInstance(state, type, 0, true, online));
        }
    }

    static String nextActivity(Activity from) {
        // getNextStartedActivity consumes the recorded start it returns, so each start is seen
        // once. Null means nothing was started.
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    static String text(Object view) {
        // Throws ClassCastException when the object is not a TextView.
        return ((TextView) view).getText().toString();
    }

    /** The ledger as the transaction list reads it: "reason coins;" a row. */
    static String ledger() {
        List<TransactionItem> rows = new ArrayList<>();
        // Fills a fresh list through the app's own loader, so the string reflects what was stored.
        // One paid offer gives "Special Offer 200;".
        AppUtils.loadTransactions(RuntimeEnvironment.getApplication(), rows);
        StringBuilder s = new StringBuilder();
        for (TransactionItem row : rows) {
            s.append(row.cart).append(' ').append(row.amount).append(';');
        }
        return s.toString();
    }

    /** Builds the activity that {@code from} started last, after checking that it is {@code type}. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Comparing class names makes a wrong target fail with both names in the message.
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The started intent is passed on, so the new activity sees the same extras its starter
        // set.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** From the app's start: splash, login with both fields, the start page's Start, the main screen. */
    static MainActivity startToMain() {
        // Each Robolectric test starts with empty preferences, so the splash routes to login here.
        LoginActivity login = follow(launch(), LoginActivity.class);
        login.email.setText("player@example.com");
        login.password.setText("secret");
        // With both fields filled, submitting starts OurAppActivity, which follow then checks.
        login.submitButton.performClick();
        OurAppActivity start = follow(login, OurAppActivity.class);
        // No interstitial is loaded in tests, so Start goes straight on to the main screen.
        start.startText.performClick();
        return follow(start, MainActivity.class);
    }

    @Test
    public void routesOnLoginAndWaitsForTheNetwork() {
        // Robolectric builds the manifest's application class before any activity.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);

        Activity splash = launch();
        assertTrue(splash instanceof SplashActivity);
        follow(splash, LoginActivity.class);
        // After routing, the splash finishes itself, so Back does not return to it.
        assertTrue(splash.isFinishing());

        // Mode 0 is MODE_PRIVATE. A stored login of 1 sends the splash to OurAppActivity instead
        // of login.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", 0).edit().putInt("login", 1).commit();
        splash = launch();
        assertEquals(OurAppActivity.class.getName(), nextActivity(splash));

        setOnline(false);
        splash = launch();
        // Offline, nothing is started; the splash waits on the no-internet dialog instead.
        assertEquals(null, nextActivity(splash));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The network returns before the click, so the refresh's recheck passes and routing goes
        // on.
        setOnline(true);
        dialog.findViewById(R.id.refreshButton).performClick();
        assertEquals(OurAppActivity.class.getName(), nextActivity(splash));

        // A device with Wi-Fi and no mobile radio.
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the mobile entry makes the per-type lookup return null. The assertion that
        // follows shows routing still works on Wi-Fi alone.
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        assertEquals(OurAppActivity.class.getName(), nextActivity(launch()));
    }
}
