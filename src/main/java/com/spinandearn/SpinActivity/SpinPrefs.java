/*
 * Reads and writes single boolean flags in one private preferences file, with one key per screen's
 * lockout or cooldown. Each call opens the file by name, and each write commits at once.
 */
package com.spinandearn.SpinActivity;

import android.content.Context;

/** Lockout and cooldown flags, one key for each screen. */
public final class SpinPrefs {
    public static final String FILE = "SpinPrefs";
    public static final String TIMER_KEY = "spinTimer";
    public static final String LUCKY_TIMER_KEY = "luckySpinTimer";
    public static final String SCRATCH_TIMER_KEY = "scratchTimer";
    public static final String TIMER_ACTIVE_KEY = "videoTimer";

    private SpinPrefs() {
    }

    /**
     * A key never written returns defaultValue, so with false passed, a fresh install reads every
     * lockout as off.
     */
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // commit writes synchronously, so a read right after this call sees the new value.
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }
}
