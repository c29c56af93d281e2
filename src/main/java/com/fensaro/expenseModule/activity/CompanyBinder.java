/*
 * Fills company rows in the filter list of ExpenseVoucherListActivity. For each row, the adapter
 * calls onItemAction with the holder, the company bean and its position. The row's name view gets
 * the company's name and a CompanyFilterClickListener that captures all three values.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.expenseModule.adapter.BankAccountAdapter;
import com.fensaro.model.ExpenseInstituteCompanyDataModel;

class CompanyBinder implements
        BankAccountAdapter.BankAccountItemListener<ExpenseInstituteCompanyDataModel.CompaniesBean> {
    final ExpenseVoucherListActivity activity;

    CompanyBinder(ExpenseVoucherListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(BankAccountAdapter.BankAccountViewHolder<ExpenseInstituteCompanyDataModel.CompaniesBean> holder,
                             ExpenseInstituteCompanyDataModel.CompaniesBean company,
                             int position) {
        holder.nameView.setText(company.getName());
        // setOnClickListener replaces any listener left from an earlier bind, so a recycled holder
        // acts only on the company it now shows.
        holder.nameView.setOnClickListener(new CompanyFilterClickListener(this, position, company));
    }
}
