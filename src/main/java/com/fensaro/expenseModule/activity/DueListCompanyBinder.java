/*
 * Binds company rows for AddExpenseVoucherFromDueListActivity: each row shows the company name and
 * gets a DueListCompanyClickListener with this binder, the company and its index. That listener
 * stores the choice and reloads categories in new or edit mode.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.expenseModule.adapter.BankAccountAdapter;
import com.fensaro.model.ExpenseInstituteCompanyDataModel;

class DueListCompanyBinder implements BankAccountAdapter.BankAccountItemListener<ExpenseInstituteCompanyDataModel.CompaniesBean> {
    final AddExpenseVoucherFromDueListActivity activity;

    DueListCompanyBinder(AddExpenseVoucherFromDueListActivity addExpenseVoucherFromDueListActivity) {
        this.activity = addExpenseVoucherFromDueListActivity;
    }

    @Override
    public void onItemAction(BankAccountAdapter.BankAccountViewHolder<ExpenseInstituteCompanyDataModel.CompaniesBean> holder,
                             ExpenseInstituteCompanyDataModel.CompaniesBean bean,
                             int i) {
        holder.nameView.setText(bean.getName());
        holder.nameView.setOnClickListener(new DueListCompanyClickListener(this, bean, i));
    }
}
