/*
 * RecyclerView view holder whose only field, txtBankName, is set and cleared by
 * AddCollectionCenterDetailsAdapter$ViewHolder_ViewBinding.
 */
package com.fensaro.expenseModule.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class AddCollectionCenterDetailsAdapter$ViewHolder extends RecyclerView.ViewHolder {
    TextView txtBankName;

    protected AddCollectionCenterDetailsAdapter$ViewHolder() {
        super(null);
    }
}
