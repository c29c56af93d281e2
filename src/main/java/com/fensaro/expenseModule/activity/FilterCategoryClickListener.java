/*
 * Handles a category pick in the voucher list filter: it records the chosen index, refreshes the
 * category list, shows the name, refills the institute list with that category's institutes, then
 * clicks the category toggle 300 ms later through CategoryToggleRunnable2.
 */
package com.fensaro.expenseModule.activity;

import android.os.Handler;
import android.view.View;

import com.fensaro.model.ExpenseCategoryListModel;

class FilterCategoryClickListener implements View.OnClickListener {
    final FilterCategoryBinder binder;
    final int position;
    final ExpenseCategoryListModel.CategoriesBean category;

    FilterCategoryClickListener(FilterCategoryBinder binder, int position, ExpenseCategoryListModel.CategoriesBean category) {
        this.binder = binder;
        this.position = position;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        // categoryIndex is set before the adapter is notified, so rows bound again on this refresh
        // already see the new index.
        binder.activity.categoryIndex = position;
        binder.activity.categoryAdapter.notifyDataSetChanged();
        binder.activity.txtSelectFilterCategory.setText(category.getName());
        // institutes is cleared and refilled in place rather than reassigned, so any holder of
        // this list object, such as its adapter, sees the new contents once instituteAdapter is
        // notified.
        binder.activity.institutes.clear();
        binder.activity.institutes.addAll(binder.activity.categories.get(position).getInstitutes());
        binder.activity.instituteAdapter.notifyDataSetChanged();
        // Collapse the list shortly after a selection
        new Handler().postDelayed(new CategoryToggleRunnable2(this), 300L);
    }
}
