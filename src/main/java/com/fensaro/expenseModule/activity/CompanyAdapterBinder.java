/*
 * Fills each BankAccountAdapter row that shows a company on AddExpenseVoucherActivity.
 * onItemAction writes the company name into the row's nameView and attaches a
 * CompanyItemClickListener holding this binder, the company and its position; that listener
 * reaches the activity back through this binder's activity field.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.expenseModule.adapter.BankAccountAdapter;
import com.fensaro.model.ExpenseInstituteCompanyDataModel;

class CompanyAdapterBinder implements BankAccountAdapter.BankAccountItemListener<ExpenseInstituteCompanyDataModel.CompaniesBean> {
    final com.fensaro.expenseModule.activity.AddExpenseVoucherActivity activity;

    CompanyAdapterBinder(com.fensaro.expenseModule.activity.AddExpenseVoucherActivity addExpenseVoucherActivity) {
        this.activity = addExpenseVoucherActivity;
    }

    @Override
    public void onItemAction(BankAccountAdapter.BankAccountViewHolder<ExpenseInstituteCompanyDataModel.CompaniesBean> bankAccountViewHolder, ExpenseInstituteCompanyDataModel.CompaniesBean companiesBean, int i) {
        bankAccountViewHolder.nameView.setText(companiesBean.getName());
        // A new listener is made on every bind, so a recycled row always carries the company and
        // index it now shows.
        bankAccountViewHolder.nameView.setOnClickListener(new CompanyItemClickListener(this, companiesBean, i));
    }
}
