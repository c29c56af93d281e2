/*
 * Lists WalletCollectionCenter.DataBean entries as single-choice rows and reports the tapped one
 * to a SelectionListener. Tapping a row passes the entry's id and name to the listener, stores the
 * id as selected, and rebinds all rows. During binding, a row is highlighted when its id equals
 * the stored id. Because selection is by id, not by position, the highlight follows the entry if
 * the list is reordered and then refreshed.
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

import com.fensaro.model.WalletCollectionCenter;
import com.school365.csi.R;

import app.common.listener.SelectionListener;

import java.util.ArrayList;

public class CustomCollectionCenterAdapter extends RecyclerView.Adapter<CustomCollectionCenterAdapter.CustomViewHolder> {
    private LayoutInflater inflater;
    private ArrayList<WalletCollectionCenter.DataBean> items;
    private Context context;
    /**
     * -1 means nothing has been chosen yet. An entry whose id is -1 would still match it and start
     * highlighted.
     */
    private int selectedId = -1;
    private SelectionListener listener;

    public CustomCollectionCenterAdapter(Context context, ArrayList<WalletCollectionCenter.DataBean> items, SelectionListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, final int postion) {

        holder.txtItemName.setText(items.get(postion).getName());
        holder.txtItemName.setTag(items.get(postion).getId());
        holder.txtItemName.setOnClickListener(view -> {
            // The listener runs before selectedId is updated, so anything it reads from this
            // adapter still sees the old selection.
            listener.onItemSelected(items.get(postion).getId(), items.get(postion).getName());
            selectedId = items.get(postion).getId();
            notifyDataSetChanged();
        });

        // Every branch resets colour, alpha and marker visibility. Without this, recycled holders
        // could carry a stale highlight.
        if (items.get(postion).getId() == selectedId) {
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
        // items is the list passed in, kept by reference without copying.
        return items.size();
    }

    /**
     * Keeps the marker view and the label of one row, filled through ButterKnife.bind.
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
