/*
 * Item binder that BankAccountAdapter calls with a view holder, a vendor and its position. It
 * shows the vendor's name in the holder's nameView and gives that view a new
 * VendorItemClickListener.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.expenseModule.adapter.BankAccountAdapter;
import com.fensaro.model.ExpenseInstituteCompanyDataModel;

class VendorAdapterBinder implements BankAccountAdapter.BankAccountItemListener<ExpenseInstituteCompanyDataModel.VendorsBean> {
    final AddExpenseVoucherActivity activity;

    VendorAdapterBinder(AddExpenseVoucherActivity addExpenseVoucherActivity) {
        this.activity = addExpenseVoucherActivity;
    }

    @Override
    public void onItemAction(BankAccountAdapter.BankAccountViewHolder<ExpenseInstituteCompanyDataModel.VendorsBean> bankAccountViewHolder, ExpenseInstituteCompanyDataModel.VendorsBean vendorsBean, int i) {
        bankAccountViewHolder.nameView.setText(vendorsBean.getName());
        bankAccountViewHolder.nameView.setOnClickListener(new VendorItemClickListener(this, vendorsBean, i));
    }
}
