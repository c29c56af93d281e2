/*
 * Fills vendor rows in the filter list of ExpenseVoucherListActivity. The adapter calls
 * onItemAction for each row. The row's name view gets the vendor's name and a
 * VendorFilterClickListener that holds the position and the bean.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.expenseModule.adapter.BankAccountAdapter;
import com.fensaro.model.ExpenseInstituteCompanyDataModel;

class VendorBinder2 implements
        BankAccountAdapter.BankAccountItemListener<ExpenseInstituteCompanyDataModel.VendorsBean> {
    final ExpenseVoucherListActivity activity;

    VendorBinder2(ExpenseVoucherListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(BankAccountAdapter.BankAccountViewHolder<ExpenseInstituteCompanyDataModel.VendorsBean> holder,
                             ExpenseInstituteCompanyDataModel.VendorsBean vendor, int position) {
        holder.nameView.setText(vendor.getName());
        // Each bind replaces the row's earlier listener, so a recycled holder acts on its current
        // vendor.
        holder.nameView.setOnClickListener(new VendorFilterClickListener(this, position, vendor));
    }
}
