/*
 * Fills institute rows for AddExpenseVoucherActivity. The adapter calls onItemAction for each row.
 * The row's name view gets the institute's name and an InstituteClickListener built with the bean
 * and its position.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.expenseModule.adapter.BankAccountAdapter;
import com.fensaro.model.ExpenseCategoryListModel;

class InstituteBinder implements
        BankAccountAdapter.BankAccountItemListener<ExpenseCategoryListModel.CategoriesBean.InstitutesBean> {
    final AddExpenseVoucherActivity activity;

    InstituteBinder(AddExpenseVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(BankAccountAdapter.BankAccountViewHolder<ExpenseCategoryListModel.CategoriesBean.InstitutesBean> holder,
                             ExpenseCategoryListModel.CategoriesBean.InstitutesBean institute,
                             int position) {
        holder.nameView.setText(institute.getName());
        // Each bind replaces the row's earlier listener, so a recycled holder acts on its current
        // institute and position.
        holder.nameView.setOnClickListener(new InstituteClickListener(this,institute,position));
    }
}
