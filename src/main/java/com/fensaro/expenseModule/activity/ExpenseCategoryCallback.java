/*
 * Retrofit callback for the expense category request on the add-due-voucher screen. It dismisses
 * the progress indicator and logs any failure. A status 0 response replaces categoryList and
 * resets the category labels to their prompts. subCategoryList is then filled from the first
 * category's subcategories, so the subcategory picker starts on that category. Any other status
 * shows the server message as a toast.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.ExpenseCategoryListModel;
import com.school365.csi.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ExpenseCategoryCallback implements Callback<ExpenseCategoryListModel> {
    final AddDueExpenseVoucherActivity activity;

    ExpenseCategoryCallback(AddDueExpenseVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ExpenseCategoryListModel> call, Throwable t) {
        activity.dismissProgress();
        AppUtils.logError(t);
    }

    @Override
    public void onResponse(Call<ExpenseCategoryListModel> call, Response<ExpenseCategoryListModel> response) {
        activity.dismissProgress();
        if (response.body() == null) return;
        ExpenseCategoryListModel responseModel = response.body();
        // Status 0 means success
        if (responseModel.getStatus() == 0) {
            // With no categories, categoryList is emptied and the label shows the select-category
            // prompt. categoryAdapter is not notified in this branch.
            if (responseModel.getCategories().isEmpty()) {
                activity.categoryList.clear();
                activity.txtSelectExpenseCategory.setText(activity.getResources().getString(R.string.select_expense_category));
            } else {
                activity.txtSelectExpenseCategory.setText(R.string.select_expense_category);
                activity.txtSelectExpenseSubCategory.setText(R.string.select_expense);
                activity.categoryList.clear();
                activity.categoryList.addAll(responseModel.getCategories());

                activity.categoryAdapter.notifyDataSetChanged();
            }
            // With categories [A with subcategories x and y, B], subCategoryList becomes [x, y].
            // If there are no categories, or A has none, subCategoryList is emptied and the label
            // shows the select-expense prompt. The empty check comes first, so get(0) is never
            // called on an empty list.
            if (responseModel.getCategories().isEmpty() || responseModel.getCategories().get(0).getSubcategory().size() == 0) {
                activity.subCategoryList.clear();
                activity.txtSelectExpenseSubCategory.setText(activity.getResources().getString(R.string.select_expense));
            } else {
                activity.subCategoryList.clear();
                // Only the first category's subcategories are loaded, whichever category the user
                // later picks.
                activity.subCategoryList.addAll(responseModel.getCategories().get(0).getSubcategory());
                activity.subCategoryAdapter.notifyDataSetChanged();
            }
        } else {
            AppUtils.showToast(responseModel.getMsg());
        }
    }
}
