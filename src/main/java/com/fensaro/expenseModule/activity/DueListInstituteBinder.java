/*
 * Binds institute rows for BankAccountAdapter on the due-list screen: each call shows the
 * institute's name and gives the name view a DueInstituteClickListener carrying this binder, the
 * row's model and its position.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.expenseModule.adapter.BankAccountAdapter;
import com.fensaro.model.ExpenseCategoryListModel;

class DueListInstituteBinder implements BankAccountAdapter.BankAccountItemListener<ExpenseCategoryListModel.CategoriesBean.InstitutesBean> {
    final AddExpenseVoucherFromDueListActivity activity;

    DueListInstituteBinder(AddExpenseVoucherFromDueListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(BankAccountAdapter.BankAccountViewHolder<ExpenseCategoryListModel.CategoriesBean.InstitutesBean> holder, ExpenseCategoryListModel.CategoriesBean.InstitutesBean model, int pos) {
        holder.nameView.setText(model.getName());
        // A new listener is set on every bind, which replaces the one left by the view's earlier
        // row.
        holder.nameView.setOnClickListener(new DueInstituteClickListener(this, model, pos));
    }
}
