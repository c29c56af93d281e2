/*
 * RecyclerView view holder with a single txtBankName field, which its _ViewBinding class fills
 * from R.id.txtBankName.
 */
package com.fensaro.expenseModule.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class AddAcountDetailAdapter$AccountViewHolder extends RecyclerView.ViewHolder {
    TextView txtBankName;

    protected AddAcountDetailAdapter$AccountViewHolder() {
        super(null);
    }
}
