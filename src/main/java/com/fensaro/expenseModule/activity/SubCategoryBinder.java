/*
 * Binds subcategory rows for AddExpenseVoucherActivity: each row shows the subcategory name and
 * gets a SubCategoryClickListener holding this binder, the subcategory and its index into
 * subCategoryList, the list that a category tap refills.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.expenseModule.adapter.BankAccountAdapter;
import com.fensaro.model.ExpenseCategoryListModel;

class SubCategoryBinder implements BankAccountAdapter.BankAccountItemListener<ExpenseCategoryListModel.CategoriesBean.SubcategoryBean> {
    final AddExpenseVoucherActivity activity;

    SubCategoryBinder(AddExpenseVoucherActivity addExpenseVoucherActivity) {
        this.activity = addExpenseVoucherActivity;
    }

    @Override
    public void onItemAction(BankAccountAdapter.BankAccountViewHolder<ExpenseCategoryListModel.CategoriesBean.SubcategoryBean> holder,
                             ExpenseCategoryListModel.CategoriesBean.SubcategoryBean bean,
                             int i) {
        holder.nameView.setText(bean.getName());
        holder.nameView.setOnClickListener(new SubCategoryClickListener(this, bean, i));
    }
}
