/*
 * Binds category rows for AddExpenseVoucherActivity: each bound row shows the category name and
 * gets a CategoryClickListener carrying this binder, the category and its row index, through which
 * a tap reaches the activity's shared lists and fields.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.expenseModule.adapter.BankAccountAdapter;
import com.fensaro.model.ExpenseCategoryListModel;

class CategoryBinder implements BankAccountAdapter.BankAccountItemListener<ExpenseCategoryListModel.CategoriesBean> {
    final AddExpenseVoucherActivity activity;

    CategoryBinder(AddExpenseVoucherActivity addExpenseVoucherActivity) {
        this.activity = addExpenseVoucherActivity;
    }

    @Override
    public void onItemAction(BankAccountAdapter.BankAccountViewHolder<ExpenseCategoryListModel.CategoriesBean> holder,
                             ExpenseCategoryListModel.CategoriesBean bean,
                             int i) {
        holder.nameView.setText(bean.getName());
        holder.nameView.setOnClickListener(new CategoryClickListener(this, bean, i));
    }
}
