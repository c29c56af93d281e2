/*
 * Handles a tap on a sub-category row. It redraws the sub-category list, shows the chosen name and
 * clicks the sub-category toggle 300 ms later. Only the list and the label change; no id field is
 * written here.
 */
package com.fensaro.expenseModule.activity;

import android.os.Handler;
import android.view.View;

import com.fensaro.model.ExpenseCategoryListModel;

class DueSubCategoryClickListener implements View.OnClickListener {
    final DueSubCategoryBinder binder;
    final ExpenseCategoryListModel.CategoriesBean.SubcategoryBean subCategory;

    DueSubCategoryClickListener(DueSubCategoryBinder binder,
                                ExpenseCategoryListModel.CategoriesBean.SubcategoryBean subCategory) {
        this.binder = binder;
        this.subCategory = subCategory;
    }

    @Override
    public void onClick(View view) {
        binder.activity.subCategoryAdapter.notifyDataSetChanged();
        binder.activity.txtSelectExpenseSubCategory.setText(subCategory.getName());
        new Handler().postDelayed(new DueSubCategoryToggleRunnable(this), 300);
    }
}
