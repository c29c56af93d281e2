/*
 * Handles a tap on a subcategory row in AddExpenseVoucherActivity. It refreshes the subcategory
 * adapter, shows the name and stores the id from subCategoryList at the row index. The id goes in
 * subCategoryId when voucherId is empty and in subCategoryIdEdit otherwise.
 * SubCategoryToggleRunnable is then posted to run 300 ms later.
 */
package com.fensaro.expenseModule.activity;

import android.os.Handler;
import android.view.View;

import com.fensaro.model.ExpenseCategoryListModel;

class SubCategoryClickListener implements View.OnClickListener {
    final SubCategoryBinder owner;
    /**
     * Index into subCategoryList as it was when the row was bound. A category tap refills that
     * list, so the index matches only the current contents.
     */
    final int position;
    final ExpenseCategoryListModel.CategoriesBean.SubcategoryBean item;

    SubCategoryClickListener(SubCategoryBinder subCategoryBinder,
                             ExpenseCategoryListModel.CategoriesBean.SubcategoryBean bean,
                             int i) {
        this.owner = subCategoryBinder;
        this.item = bean;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.activity.voucherId.isEmpty()) {
            this.owner.activity.subCategoryAdapter.notifyDataSetChanged();
            this.owner.activity.txtSelectExpenseSubCategory.setText(this.item.getName());
            this.owner.activity.subCategoryId = this.owner.activity.subCategoryList.get(position).getId();
        } else {
            this.owner.activity.subCategoryAdapter.notifyDataSetChanged();
            this.owner.activity.txtSelectExpenseSubCategory.setText(this.item.getName());
            this.owner.activity.subCategoryIdEdit = this.owner.activity.subCategoryList.get(position).getId();
        }
        new Handler().postDelayed(new SubCategoryToggleRunnable(this), 300);
    }
}
