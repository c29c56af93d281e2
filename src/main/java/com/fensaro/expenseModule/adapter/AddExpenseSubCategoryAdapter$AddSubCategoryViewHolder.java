/*
 * RecyclerView view holder carrying one TextView, txtBankName, assigned and released by
 * AddExpenseSubCategoryAdapter$AddSubCategoryViewHolder_ViewBinding.
 */
package com.fensaro.expenseModule.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class AddExpenseSubCategoryAdapter$AddSubCategoryViewHolder extends RecyclerView.ViewHolder {
    TextView txtBankName;

    protected AddExpenseSubCategoryAdapter$AddSubCategoryViewHolder() {
        super(null);
    }
}
