/*
 * Shows the list of past transactions below a banner ad, together with the total spin count. When
 * online, onCreate asks AppUtils to fill the static transactions list and attaches a RecyclerView
 * adapter that reads that same list for every row and for its item count. Offline, a dialog the
 * back key cannot close offers a refresh button instead. Because the list is static, its contents
 * persist across instances of this screen for the life of the process.
 */
package com.solvarex.ss;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.spinandearn.SpinActivity.AdHelper;
import com.spinandearn.SpinActivity.AdManager;
import com.spinandearn.SpinActivity.AppUtils;
import com.spinandearn.SpinActivity.BaseActivity;
import com.bumptech.glide.Glide;
import com.spinandearn.SpinActivity.TransactionItem;
import com.spinandearn.SpinActivity.TransactionRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class Transaction extends BaseActivity {
    /**
     * Shared by the adapter and AppUtils.loadTransactions; a change made after the adapter is
     * attached shows only after a notify call on the adapter.
     */
    public static List<TransactionItem> transactions = new ArrayList<>();
    public final AdHelper adHelper = new AdHelper(this);

    public Button refreshButton;

    public TextView totalSpin;

    public RecyclerView transactionList;

    public LinearLayout bannerAdsLayout;

    /**
     * Binds rows straight from Transaction.transactions; its constructor ignores its argument,
     * which onCreate passes as null.
     */
    private class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder> {
        public TransactionAdapter(TransactionRefreshListener transactionRefreshListener) {
        }

        @Override
        public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = Transaction.this.getLayoutInflater().inflate(R.layout.coindata_item, parent, false);
            return new TransactionViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(TransactionViewHolder viewHolder, int position) {
            // A fresh bounce animation is attached on every bind, including when a recycled row is
            // reused.
            Animation loadAnimation = AnimationUtils.loadAnimation(Transaction.this, R.anim.bounse);
            viewHolder.itemView.setAnimation(loadAnimation);

            // The id becomes text with a trailing dot, so an id of 7 shows as "7.".
            String idText = Transaction.transactions.get(position).id + ".";
            viewHolder.idText.setText(idText);
            viewHolder.cartText.setText(Transaction.transactions.get(position).cart);
            viewHolder.amountText.setText(Transaction.transactions.get(position).amount);
            viewHolder.dateText.setText(Transaction.transactions.get(position).date);
            viewHolder.timeText.setText(Transaction.transactions.get(position).time);

            // Every row gets the same dollar drawable through Glide.
            Glide.with(Transaction.this)
                    .load(R.drawable.dollar)
                    .into(viewHolder.icon);
        }

        @Override
        public int getItemCount() {
            // Read at call time, so the count follows the list as it is when RecyclerView asks.
            return Transaction.transactions.size();
        }

        /**
         * Looks up each row's views once, when the row is inflated, so binding does not search the
         * view tree.
         */
        class TransactionViewHolder extends RecyclerView.ViewHolder {
            public ImageView icon;
            public final TextView amountText;
            public final TextView cartText;
            public final TextView dateText;
            public final TextView idText;
            public final TextView timeText;

            public TransactionViewHolder(View view) {
                super(view);
                this.icon = (ImageView) view.findViewById(R.id.img);
                this.idText = (TextView) view.findViewById(R.id.idTextview);
                this.cartText = (TextView) view.findViewById(R.id.cartTextview);
                this.amountText = (TextView) view.findViewById(R.id.amountTextview);
                this.dateText = (TextView) view.findViewById(R.id.dateTextview);
                this.timeText = (TextView) view.findViewById(R.id.timeTextview);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        bannerAdsLayout = findViewById(R.id.FBBannerAds);
        AdManager.getInstance(this).loadBanner(this, bannerAdsLayout);
        totalSpin = (TextView) findViewById(R.id.total_spin);

        if (AppUtils.isNetworkAvailable(this)) {
            AppUtils.refreshTotalSpin(this.adHelper, this.totalSpin);
            // Called before the adapter is attached; the notifyDataSetChanged below makes the
            // RecyclerView read the list again.
            AppUtils.loadTransactions(this, transactions);
            this.transactionList = (RecyclerView) findViewById(R.id.trans_recycle);
            RecyclerView.Adapter transactionAdapter = new TransactionAdapter(null);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            this.transactionList.setLayoutManager(layoutManager);
            this.transactionList.setAdapter(transactionAdapter);
            // Forces the adapter to re-read the shared list in full.
            transactionAdapter.notifyDataSetChanged();
            return;
        }
        // Offline path: the list and adapter are never set up, and the refresh listener receives
        // this activity and the dialog.
        View view = getLayoutInflater().inflate(R.layout.dialog_no_internet, (ViewGroup) null, false);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        this.refreshButton = (Button) view.findViewById(R.id.refreshButton);
        this.refreshButton.setOnClickListener(new TransactionRefreshListener(this, dialog));
        dialog.show();
    }
}
