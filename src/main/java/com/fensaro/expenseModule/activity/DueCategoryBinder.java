/*
 * Binds category rows for AddDueExpenseVoucherActivity: each row shows the category name and gets
 * a DueCategoryClickListener holding this binder, the category and its index. That listener writes
 * the selection into the activity's fields and lists.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.expenseModule.adapter.BankAccountAdapter;
import com.fensaro.model.ExpenseCategoryListModel;

class DueCategoryBinder implements BankAccountAdapter.BankAccountItemListener<ExpenseCategoryListModel.CategoriesBean> {
    final AddDueExpenseVoucherActivity activity;

    DueCategoryBinder(AddDueExpenseVoucherActivity addDueExpenseVoucherActivity) {
        this.activity = addDueExpenseVoucherActivity;
    }

    @Override
    public void onItemAction(BankAccountAdapter.BankAccountViewHolder<ExpenseCategoryListModel.CategoriesBean> holder,
                             ExpenseCategoryListModel.CategoriesBean bean,
                             int i) {
        holder.nameView.setText(bean.getName());
        holder.nameView.setOnClickListener(new DueCategoryClickListener(this, bean, i));
    }
}
