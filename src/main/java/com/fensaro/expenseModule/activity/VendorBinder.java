/*
 * Binds vendor rows for AddExpenseVoucherFromDueListActivity: each row shows the vendor name and
 * gets a VendorItemClickListener2 built from this binder, the vendor and its row index. The
 * binder's only state is the activity.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.expenseModule.adapter.BankAccountAdapter;
import com.fensaro.model.ExpenseInstituteCompanyDataModel;

class VendorBinder implements BankAccountAdapter.BankAccountItemListener<ExpenseInstituteCompanyDataModel.VendorsBean> {
    final AddExpenseVoucherFromDueListActivity activity;

    VendorBinder(AddExpenseVoucherFromDueListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(BankAccountAdapter.BankAccountViewHolder<ExpenseInstituteCompanyDataModel.VendorsBean> holder,
                             ExpenseInstituteCompanyDataModel.VendorsBean bean,
                             int i) {
        holder.nameView.setText(bean.getName());
        holder.nameView.setOnClickListener(new VendorItemClickListener2(this, bean, i));
    }
}
