/*
 * Shows a list of ChequeStatus entries as single-choice rows and reports the tapped entry to a
 * SelectionListener. Each bound row gets a click handler. It passes the entry's type and name to
 * the listener, records that type as selected, and redraws every row. Binding then highlights each
 * row whose type equals the recorded one. Selection is keyed by type value, not position, so
 * entries sharing a type light up together.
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

import com.fensaro.model.ChequeStatus;
import com.school365.csi.R;

import app.common.listener.SelectionListener;

import java.util.ArrayList;

public class CustomChequeStatusAdapter extends RecyclerView.Adapter<CustomChequeStatusAdapter.CustomViewHolder> {
    private LayoutInflater inflater;
    private ArrayList<ChequeStatus> items;
    private Context context;
    /**
     * Stays -1 until the first tap, so at first no row is highlighted unless some entry's type is
     * itself -1.
     */
    private int selectedType = -1;
    private SelectionListener listener;

    public CustomChequeStatusAdapter(Context context, ArrayList<ChequeStatus> items, SelectionListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, final int postion) {

        holder.txtItemName.setText(items.get(postion).getChequeStatusName());
        holder.txtItemName.setTag(items.get(postion).getChequeStatusType());
        holder.txtItemName.setOnClickListener(view -> {
            // The listener is told before selectedType changes. notifyDataSetChanged then rebinds
            // all rows, so the previously highlighted row drops its marker.
            listener.onItemSelected(items.get(postion).getChequeStatusType(), items.get(postion).getChequeStatusName());
            selectedType = items.get(postion).getChequeStatusType();
            notifyDataSetChanged();
        });

        // Holders are recycled, so both branches set the colour, alpha and marker visibility. A
        // reused row would otherwise keep a highlight it drew for another entry.
        if (items.get(postion).getChequeStatusType() == selectedType) {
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
        // items is the list the caller passed in, held without copying, so its current size is
        // what the view is told.
        return items.size();
    }

    /**
     * Holds one row's underline-style marker view and its label. The fields are filled when
     * ButterKnife.bind runs in the constructor.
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
