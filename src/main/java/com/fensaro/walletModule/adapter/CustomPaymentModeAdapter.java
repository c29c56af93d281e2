/*
 * Presents PaymentMode entries as single-choice rows and reports each tap to a SelectionListener.
 * A tap hands the entry's id and name to the listener, then records the id as selectedId and
 * rebinds every row. The bind step compares each row's id with selectedId to choose between the
 * highlighted style (primaryBlue, full opacity, marker shown) and the plain style. The plain style
 * is black text at 0.54 alpha with the marker hidden but still taking up space.
 */
package com.fensaro.walletModule.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.model.PaymentMode;
import com.school365.csi.R;

import app.common.listener.SelectionListener;

import java.util.ArrayList;

public class CustomPaymentModeAdapter extends RecyclerView.Adapter<CustomPaymentModeAdapter.CustomViewHolder> {
    private LayoutInflater inflater;
    private ArrayList<PaymentMode> items;
    private Context context;
    /**
     * Initial value -1 leaves every row unhighlighted until a tap, unless some entry's id is -1.
     */
    private int selectedId = -1;
    private final SelectionListener listener;

    public CustomPaymentModeAdapter(Context context, ArrayList<PaymentMode> items, SelectionListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, final int position) {

        holder.txtItemName.setText(items.get(position).getPaymentModeName());
        holder.txtItemName.setTag(items.get(position).getPaymentModeId());
        holder.txtItemName.setOnClickListener(view -> {

            // The listener is called first and only then is selectedId changed and the list
            // redrawn.
            listener.onItemSelected(items.get(position).getPaymentModeId(), items.get(position).getPaymentModeName());
            selectedId = items.get(position).getPaymentModeId();
            notifyDataSetChanged();

        });

        // Both branches set all three properties, because a recycled holder may still show another
        // entry's style.
        if (items.get(position).getPaymentModeId() == selectedId) {
            holder.txtItemName.setTextColor(ContextCompat.getColor(context, R.color.primaryBlue));
            holder.txtItemName.setAlpha(1);
            holder.viewItem.setVisibility(View.VISIBLE);
        } else {
            holder.txtItemName.setTextColor(Color.parseColor("#000000"));
            holder.txtItemName.setAlpha(0.54f);
            holder.viewItem.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.single_item_selection_row, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // items is the caller's list, held without copying.
        return items.size();
    }

    /**
     * Holds a row's marker view and label, which ButterKnife.bind fills in the constructor.
     */
    public static class CustomViewHolder extends RecyclerView.ViewHolder {

        View viewItem;

        TextView txtItemName;

        public CustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
