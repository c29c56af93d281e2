/*
 * Binds category rows for BankAccountAdapter in the voucher list filter: each row shows the
 * category name and sends taps to a FilterCategoryClickListener built with this binder, the
 * position and the model.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.expenseModule.adapter.BankAccountAdapter;
import com.fensaro.model.ExpenseCategoryListModel;

class FilterCategoryBinder implements BankAccountAdapter.BankAccountItemListener<ExpenseCategoryListModel.CategoriesBean> {
    final ExpenseVoucherListActivity activity;

    FilterCategoryBinder(ExpenseVoucherListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(BankAccountAdapter.BankAccountViewHolder<ExpenseCategoryListModel.CategoriesBean> holder, ExpenseCategoryListModel.CategoriesBean model, int pos) {
        holder.nameView.setText(model.getName());
        // Unlike the other binders, this listener's constructor takes the position before the
        // model.
        holder.nameView.setOnClickListener(new FilterCategoryClickListener(this, pos, model));
    }
}
