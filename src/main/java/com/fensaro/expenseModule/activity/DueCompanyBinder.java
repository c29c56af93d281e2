/*
 * Binds institute-company rows for AddDueExpenseVoucherActivity: each row shows the company name
 * and gets a DueCompanyClickListener with this binder, the company and its row index. That
 * listener records the company and asks for categories to be fetched.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.expenseModule.adapter.BankAccountAdapter;
import com.fensaro.model.ExpenseInstituteCompanyDataModel;

class DueCompanyBinder implements BankAccountAdapter.BankAccountItemListener<ExpenseInstituteCompanyDataModel.CompaniesBean> {
    final AddDueExpenseVoucherActivity activity;

    DueCompanyBinder(AddDueExpenseVoucherActivity addDueExpenseVoucherActivity) {
        this.activity = addDueExpenseVoucherActivity;
    }

    @Override
    public void onItemAction(BankAccountAdapter.BankAccountViewHolder<ExpenseInstituteCompanyDataModel.CompaniesBean> holder,
                             ExpenseInstituteCompanyDataModel.CompaniesBean bean,
                             int i) {
        holder.nameView.setText(bean.getName());
        holder.nameView.setOnClickListener(new DueCompanyClickListener(this, bean, i));
    }
}
