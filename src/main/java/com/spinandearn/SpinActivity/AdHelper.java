/*
 * Keeps the coin ledger in a SQLite table through SQLiteOpenHelper. addCoins appends a row stamped
 * with the current date and time. getTotalCoins sums the coins column, and readTransactions copies
 * every row out in insertion order. Earnings are stored as positive coins and withdrawals as
 * negative ones, so the balance is simply the sum. Each call reaches the database through
 * getWritableDatabase or getReadableDatabase, which the helper opens once and reuses.
 */
package com.spinandearn.SpinActivity;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The coin ledger every screen shares: one row per earning or withdrawal (reason, coins, date,
 * time). The total is the sum of the coins column.
 */
public class AdHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "coins.db";
    public static final String TABLE = "coins";

    public AdHelper(Context context) {
        // Schema version 1; onUpgrade is empty, so raising this number leaves the existing table
        // as it is.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT ids only grow, which is what lets readTransactions order rows by
        // insertion.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, reason TEXT, coins INTEGER, date TEXT, time TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addCoins(String reason, int coins) {
        Date now = new Date();
        ContentValues values = new ContentValues();
        values.put("reason", reason);
        values.put("coins", coins);
        // Both stamps come from the same Date, so date and time agree. Locale.US keeps the digits
        // and the AM/PM marker fixed whatever the device language, and hh is the 12-hour clock.
        values.put("date", new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(now));
        values.put("time", new SimpleDateFormat("hh:mm a", Locale.US).format(now));
        getWritableDatabase().insert(TABLE, null, values);
    }

    public int getTotalCoins() {
        // SUM gives NULL on an empty table, and COALESCE turns that into 0, so a fresh ledger
        // reads 0. The query always returns exactly one row, and try-with-resources closes the
        // cursor.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT COALESCE(SUM(coins), 0) FROM " + TABLE, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    /** Adds one item per ledger row, oldest first. */
    public void readTransactions(List<TransactionItem> items) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT id, reason, coins, date, time FROM " + TABLE + " ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                // Every column is read as a string, including id and coins; SQLite converts the
                // integers to text, so a withdrawal of 20000 comes out as "-20000".
                items.add(new TransactionItem(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4)));
            }
        }
    }
}
