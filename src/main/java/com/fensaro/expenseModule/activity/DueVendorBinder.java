/*
 * Binds each vendor row of the due voucher vendor list: it shows the vendor name and attaches a
 * click listener that captures that row's vendor and position.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.expenseModule.adapter.BankAccountAdapter;
import com.fensaro.model.ExpenseInstituteCompanyDataModel;

class DueVendorBinder implements BankAccountAdapter.BankAccountItemListener<ExpenseInstituteCompanyDataModel.VendorsBean> {
    final AddDueExpenseVoucherActivity activity;

    DueVendorBinder(AddDueExpenseVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(BankAccountAdapter.BankAccountViewHolder<ExpenseInstituteCompanyDataModel.VendorsBean> holder,
                             ExpenseInstituteCompanyDataModel.VendorsBean vendor, int position) {
        holder.nameView.setText(vendor.getName());
        // A new listener is made on every bind, so a recycled holder carries the vendor and
        // position of the row it now shows.
        holder.nameView.setOnClickListener(new DueVendorItemClickListener(this, vendor, position));
    }
}
