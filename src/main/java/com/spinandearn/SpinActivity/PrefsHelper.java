package com.spinandearn.SpinActivity;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Points the shared static prefs and its editors at the spin wheel's preferences. Other screens
 * point them at their own file after constructing it.
 */
public class PrefsHelper {
    public static final String FILE = "SpinWheelPrefs";
    public static final int MODE = Context.MODE_PRIVATE;
    public static final String DATE_KEY = "date";
    public static final String SPINS_LEFT_KEY = "left";
    public static final String SPIN_COUNT_KEY = "spincount";

    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;
    public static SharedPreferences.Editor prefsEditor;

    public PrefsHelper(Context context) {
        prefs = context.getSharedPreferences(FILE, MODE);
        editor = prefs.edit();
        prefsEditor = editor;
    }
}
