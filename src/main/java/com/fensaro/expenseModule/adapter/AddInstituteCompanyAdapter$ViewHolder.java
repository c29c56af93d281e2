/*
 * RecyclerView view holder with a single txtBankName field, which
 * AddInstituteCompanyAdapter$ViewHolder_ViewBinding fills and clears.
 */
package com.fensaro.expenseModule.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class AddInstituteCompanyAdapter$ViewHolder extends RecyclerView.ViewHolder {
    TextView txtBankName;

    protected AddInstituteCompanyAdapter$ViewHolder() {
        super(null);
    }
}
