/*
 * Drives LoginActivity under Robolectric. submit builds a fresh activity, types both fields and
 * clicks submit, and the tests then read the "login" int in the "MyPref" preferences and the
 * activity started next. A complete form must store 1, start OurAppActivity and finish, and a
 * later launch must go straight to that screen as well. A form with an empty field must show an
 * error on that field only and change nothing. The offline case keeps one ActivityController so
 * the activity it holds after a refresh can be compared with the first one.
 */
package com.solvarex.ss;

import static com.solvarex.ss.AppStartTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Each call builds and sets up a new activity, so separate calls share only the application's
     * preferences and never views or errors.
     */
    static LoginActivity submit(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.email.setText(email);
        login.password.setText(password);
        login.submitButton.performClick();
        return login;
    }

    @Test
    public void submitStoresLoginAndOpensTheStartPage() {
        LoginActivity login = submit("player@example.com", "secret");
        assertEquals(1, login.getSharedPreferences("MyPref", 0).getInt("login", -1));
        assertEquals(OurAppActivity.class.getName(), nextActivity(login));
        assertTrue(login.isFinishing());
        // A fresh launch after the stored login must also lead to OurAppActivity.
        assertEquals(OurAppActivity.class.getName(), nextActivity(launch()));
    }

    @Test
    public void emptyFieldIsRefusedWithAnError() {
        // Both bad forms run through one loop; noEmail tells which field was left empty, so
        // exactly that field must carry an error and the other must not.
        for (LoginActivity login : new LoginActivity[] {submit("", "secret"), submit("player@example.com", "")}) {
            boolean noEmail = login.email.length() == 0;
            assertEquals(noEmail, login.email.getError() != null);
            assertEquals(!noEmail, login.password.getError() != null);
            assertNull(nextActivity(login));
            assertFalse(login.isFinishing());
            // -1 is the default given to getInt, so reading it back proves no login was written.
            assertEquals(-1, login.getSharedPreferences("MyPref", 0).getInt("login", -1));
        }
    }

    @Test
    public void offlineShowsTheDialogAndRefreshRecreates() {
        setOnline(false);
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity offline = controller.get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // No click listener on submit shows that the offline activity left its form unwired.
        assertFalse(offline.submitButton.hasOnClickListeners());

        setOnline(true);
        offline.refreshButton.performClick();
        // Idling the main looper lets the recreate triggered by refresh run before the controller
        // is read again.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        LoginActivity fresh = controller.get();
        assertNotSame(offline, fresh);
        // The latest dialog is still the old one, so the recreated activity, now online, opened no
        // new no-internet dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(fresh.submitButton.hasOnClickListeners());
    }
}
