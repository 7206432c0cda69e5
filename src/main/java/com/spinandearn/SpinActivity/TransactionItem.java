/*
 * Holds one ledger row's five values as strings. They are set once in the constructor and read
 * directly through public final fields.
 */
package com.spinandearn.SpinActivity;

/** One ledger row as the transaction list shows it. */
public class TransactionItem {
    public final String id;
    /**
     * cart carries the row's reason, as ledger() in AppStartTest prints it, such as "Review".
     */
    public final String cart;
    public final String amount;
    public final String date;
    public final String time;

    public TransactionItem(String id, String cart, String amount, String date, String time) {
        this.id = id;
        this.cart = cart;
        this.amount = amount;
        this.date = date;
        this.time = time;
    }
}
