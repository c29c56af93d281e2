/*
 * Displays WalletTransactionList.DataBean records as read-only rows, with no selection or click
 * handling. Each bound row shows the record's description, date-time, payment type and creator as
 * given. The amount line is formatted from the record's type name, currency and amount.
 */
package com.fensaro.walletModule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.model.WalletTransactionList;
import com.school365.csi.R;

import java.util.ArrayList;

public class CustomWalletTransactionAdapter extends RecyclerView.Adapter<CustomWalletTransactionAdapter.CustomViewHolder> {
    private LayoutInflater inflater;
    private ArrayList<WalletTransactionList.DataBean> items;
    private Context context;

    public CustomWalletTransactionAdapter(Context context, ArrayList<WalletTransactionList.DataBean> items) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, final int postion) {

        holder.txtTransactionDescription.setText(items.get(postion).getDescription());
        holder.txtTransactionTime.setText(items.get(postion).getDate_time());
        holder.txtPaymentType.setText(items.get(postion).getPayment_type());
        holder.txtTransactionCreator.setText(items.get(postion).getCreator());

        // A type name equal to "debit" in any letter case gives black text with " - " between
        // currency and amount. For example, currency "USD" and amount 50 show as "USD - 50". Any
        // other type name is drawn in teal_new with a single space, as "USD 50".
        if (items.get(postion).getType_name().equalsIgnoreCase("debit")) {
            holder.txtTransactionAmount.setTextColor(ContextCompat.getColor(context, R.color.black));
            holder.txtTransactionAmount.setText(items.get(postion).getCurrency()+" - " +items.get(postion).getAmount());
        }else {
            holder.txtTransactionAmount.setTextColor(ContextCompat.getColor(context, R.color.teal_new));
            holder.txtTransactionAmount.setText(items.get(postion).getCurrency()+" "+items.get(postion).getAmount());
        }
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.single_wallet_transaction_item_view, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // items is the caller's list, held by reference without copying.
        return items.size();
    }

    /**
     * Holds the five text views of one transaction row, filled by ButterKnife.bind when the holder
     * is constructed.
     */
    public static class CustomViewHolder extends RecyclerView.ViewHolder {

        TextView txtTransactionDescription;

        TextView txtTransactionTime;

        TextView txtTransactionAmount;

        TextView txtPaymentType;

        TextView txtTransactionCreator;


        public CustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
