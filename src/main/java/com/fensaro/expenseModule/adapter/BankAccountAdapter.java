/*
 * Renders a list of any item type in RecyclerView rows inflated from the bank-account details
 * layout, and delegates all filling of a row to a BankAccountItemListener. Each created holder
 * keeps the adapter's listener. On every bind, the adapter looks up the item by position and the
 * holder forwards itself, the item and the position to onItemAction. The adapter reads the
 * caller's list directly rather than a copy, so changes must be followed by a RecyclerView notify
 * call.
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

public class BankAccountAdapter<T> extends RecyclerView.Adapter<BankAccountAdapter.BankAccountViewHolder<T>> {

    private Context context;
    private BankAccountItemListener<T> listener;
    private List<T> items;

    public BankAccountAdapter(Context context, List<T> bankAccountDetails, BankAccountItemListener<T> listener) {
        this.context = context;
        this.listener = listener;
        // Stored as given; getItemCount and onBindViewHolder both read this same list.
        this.items = bankAccountDetails;
    }

    @Override
    public void onBindViewHolder(BankAccountViewHolder<T> holder, int position) {
        T item = items.get(position);
        holder.bind(item, position);
    }



    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public BankAccountViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // The row is not attached here (attachToRoot false) because RecyclerView attaches it. The
        // parent is passed so the row's layout params fit it.
        View view = inflater.inflate(R.layout.adapter_add_bank_acount_details, parent, false);
        BankAccountViewHolder<T> viewHolder = new BankAccountViewHolder<>(view,listener);

        return viewHolder;
    }


    public static class BankAccountViewHolder<T> extends RecyclerView.ViewHolder {

        public View bankView;
        public TextView nameView;
        public BankAccountItemListener<T> listener;

        public BankAccountViewHolder(View view, BankAccountItemListener<T> listener) {
            super(view);
            this.bankView = view;
            this.nameView = view.findViewById(R.id.txtBankName);
            this.listener = listener;
        }

        public void bind(T item, int position) {

            // Nothing is drawn by the holder itself. The listener is responsible for nameView and
            // must reset any view it changes, because holders are reused across positions.
            this.listener.onItemAction(this, item, position);
        }

    }

    public interface BankAccountItemListener<T> {
        void onItemAction(BankAccountViewHolder<T> holder, T item, int position);
    }


}
