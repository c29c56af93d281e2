/*
 * Fills sub-category rows for AddDueExpenseVoucherActivity. The adapter calls onItemAction for
 * each row. The row's name view gets the sub-category's name and a SubCategoryClickListener2 that
 * holds the bean and its position.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.expenseModule.adapter.BankAccountAdapter;
import com.fensaro.model.ExpenseCategoryListModel;

class SubCategoryBinder2 implements
        BankAccountAdapter.BankAccountItemListener<ExpenseCategoryListModel.CategoriesBean.SubcategoryBean> {
    final AddDueExpenseVoucherActivity activity;

    SubCategoryBinder2(AddDueExpenseVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(BankAccountAdapter.BankAccountViewHolder<ExpenseCategoryListModel.CategoriesBean.SubcategoryBean> holder,
                             ExpenseCategoryListModel.CategoriesBean.SubcategoryBean subcategory,
                             int position) {
        holder.nameView.setText(subcategory.getName());
        // The position must match subCategoryList, because the listener reads the id from that
        // list.
        holder.nameView.setOnClickListener(new SubCategoryClickListener2(this,subcategory,position));
    }
}
