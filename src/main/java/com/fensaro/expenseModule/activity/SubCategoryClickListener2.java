/*
 * Handles a tap on a sub-category row. It redraws the list and shows the name. The id of the entry
 * in subCategoryList at position is stored in instituteId. It then clicks the sub-category toggle
 * 300 ms later.
 */
package com.fensaro.expenseModule.activity;

import android.os.Handler;
import android.view.View;

import com.fensaro.model.ExpenseCategoryListModel;

class SubCategoryClickListener2 implements View.OnClickListener {
    final SubCategoryBinder2 binder;
    final ExpenseCategoryListModel.CategoriesBean.SubcategoryBean subCategory;
    final int position;

    SubCategoryClickListener2(SubCategoryBinder2 binder,
                              ExpenseCategoryListModel.CategoriesBean.SubcategoryBean subCategory, int position) {
        this.binder = binder;
        this.subCategory = subCategory;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        binder.activity.subCategoryAdapter.notifyDataSetChanged();
        binder.activity.txtSelectExpenseSubCategory.setText(subCategory.getName());
        // The id comes from the list at position, not from the captured bean, so position must
        // still be in range.
        binder.activity.instituteId = binder.activity.subCategoryList.get(position).getId();
        new Handler().postDelayed(new SubCategoryToggleRunnable2(this), 300);
    }
}
