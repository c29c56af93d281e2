/*
 * Fills sub-category rows for AddExpenseVoucherFromDueListActivity. The adapter calls onItemAction
 * for each row. The row's name view gets the sub-category's name and a DueSubCategoryClickListener
 * that holds the bean.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.expenseModule.adapter.BankAccountAdapter;
import com.fensaro.model.ExpenseCategoryListModel;

class DueSubCategoryBinder implements
        BankAccountAdapter.BankAccountItemListener<ExpenseCategoryListModel.CategoriesBean.SubcategoryBean> {
    final AddExpenseVoucherFromDueListActivity activity;

    DueSubCategoryBinder(AddExpenseVoucherFromDueListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(BankAccountAdapter.BankAccountViewHolder<ExpenseCategoryListModel.CategoriesBean.SubcategoryBean> holder,
                             ExpenseCategoryListModel.CategoriesBean.SubcategoryBean subcategory,
                             int position) {
        holder.nameView.setText(subcategory.getName());
        // No position is passed, so the listener acts only on the captured bean and never indexes
        // subCategoryList.
        holder.nameView.setOnClickListener(new DueSubCategoryClickListener(this,subcategory));
    }
}
