/*
 * Fills category rows for AddExpenseVoucherFromDueListActivity. The adapter calls onItemAction for
 * each row. The row's name view gets the category's name and a DueCategoryClickListener2 that
 * holds the bean and its position.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.expenseModule.adapter.BankAccountAdapter;
import com.fensaro.model.ExpenseCategoryListModel;

class DueCategoryBinder2 implements
        BankAccountAdapter.BankAccountItemListener<ExpenseCategoryListModel.CategoriesBean> {
    final AddExpenseVoucherFromDueListActivity activity;

    DueCategoryBinder2(AddExpenseVoucherFromDueListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(BankAccountAdapter.BankAccountViewHolder<ExpenseCategoryListModel.CategoriesBean> holder,
                             ExpenseCategoryListModel.CategoriesBean category,
                             int position) {
        holder.nameView.setText(category.getName());
        // The position passed here is what the listener later uses to index categoryList, so it
        // must match that list's order.
        holder.nameView.setOnClickListener(new DueCategoryClickListener2(this,category,position));
    }
}
