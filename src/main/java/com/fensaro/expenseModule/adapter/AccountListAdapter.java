/*
 * Displays a list of any item type in RecyclerView rows built from the bank-account details
 * layout, and leaves all row content to a caller-supplied listener. onCreateViewHolder inflates a
 * row and gives the holder the adapter's listener. onBindViewHolder takes the item at the position
 * and calls holder.bind, which passes the holder, item and position to
 * AccountItemListener.onItemAction. The list is kept by reference, so the caller's changes show
 * only after RecyclerView is notified.
 */
package com.fensaro.expenseModule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.school365.csi.R;

import java.util.List;

public class AccountListAdapter<T> extends RecyclerView.Adapter<AccountListAdapter.AccountViewHolder<T>> {

    private Context context;
    private AccountItemListener<T> listener;
    private List<T> items;


    public AccountListAdapter(Context context, List<T> items, AccountItemListener<T> listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(AccountViewHolder<T> holder, int position) {
        T item = items.get(position);
        holder.bind(item, position);
    }
    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public AccountViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // attachToRoot is false because RecyclerView adds the row to its parent itself. Passing
        // the parent still lets the row's layout params be resolved.
        View view = inflater.inflate(R.layout.adapter_add_bank_acount_details, parent, false);
        AccountViewHolder<T> viewHolder = new AccountViewHolder<>(view,listener);

        return viewHolder;
    }



    public static class AccountViewHolder<T> extends RecyclerView.ViewHolder {

        public View bankView;
        public TextView nameView;
        public AccountItemListener<T> listener;

        public AccountViewHolder(View view, AccountItemListener<T> listener) {
            super(view);
            this.bankView = view;
            this.nameView = view.findViewById(R.id.txtBankName);
            this.listener = listener;
        }

        public void bind(T item, int position) {

            // The holder sets no text itself. The listener must fill nameView and any other views,
            // or a recycled row keeps what its previous bind left there.
            this.listener.onItemAction(this, item, position);
        }

    }

    public interface AccountItemListener<T> {
        void onItemAction(AccountViewHolder<T> holder, T item, int position);
    }

}
