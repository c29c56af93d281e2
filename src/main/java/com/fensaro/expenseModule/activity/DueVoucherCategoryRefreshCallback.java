/*
 * Refreshes only the category list of the due list voucher screen from a category response. The
 * selected id, subcategories and accounts are left untouched.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.ExpenseCategoryListModel;
import com.school365.csi.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DueVoucherCategoryRefreshCallback implements Callback<ExpenseCategoryListModel> {
    final AddExpenseVoucherFromDueListActivity activity;

    DueVoucherCategoryRefreshCallback(AddExpenseVoucherFromDueListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ExpenseCategoryListModel> call, Throwable t) {
        // The progress indicator is closed before the failure is handed to
        // AppUtils.handleException.
        activity.dismissProgress();
        AppUtils.handleException(t);
    }

    @Override
    public void onResponse(Call<ExpenseCategoryListModel> call, Response<ExpenseCategoryListModel> response) {
        activity.dismissProgress();
        // A null body returns silently, and categoryList keeps its previous entries.
        if (response.body() == null) return;
        ExpenseCategoryListModel model = response.body();
        if (model.getStatus() == 0) {
            // With no categories the list is cleared and the label goes back to the
            // select-category prompt. Otherwise the list is replaced and the label keeps the
            // current choice.
            if (model.getCategories().isEmpty()) {
                activity.categoryList.clear();
                activity.txtSelectExpenseCategory.setText(activity.getResources().getString(R.string.select_expense_category));
            } else {
                activity.categoryList.clear();
                activity.categoryList.addAll(model.getCategories());
            }
            // Notified for both branches so the list view matches categoryList after either
            // outcome.
            activity.categoryAdapter.notifyDataSetChanged();
        } else {
            AppUtils.showMessage(model.getMsg());
        }
    }
}
