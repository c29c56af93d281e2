/*
 * Applies a category list response to the expense voucher screen. It closes the progress
 * indicator, replaces categoryList and appends the subcategories of the category whose id matches
 * categoryIdEdit. With selectFirst it then switches to the first category and writes fallback
 * labels. Failures go to AppUtils.handleException, and a nonzero status shows the server message.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.ExpenseCategoryListModel;
import com.school365.csi.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Method Description:
 * Callback for category fetch; fills the subcategories of the edited category and optionally selects the first category
 */
class AddExpenseVoucherCategoryCallback2 implements Callback<ExpenseCategoryListModel> {
    final AddExpenseVoucherActivity activity;
    /**
     * When true, the response replaces the edited selection with the first category and fills the
     * labels.
     */
    final boolean selectFirst;

    AddExpenseVoucherCategoryCallback2(AddExpenseVoucherActivity activity, boolean selectFirst) {
        this.activity = activity;
        this.selectFirst = selectFirst;
    }

    @Override
    public void onFailure(Call<ExpenseCategoryListModel> call, Throwable t) {
        activity.dismissProgress();
        AppUtils.handleException(t);
    }

    @Override
    public void onResponse(Call<ExpenseCategoryListModel> call, Response<ExpenseCategoryListModel> response) {
        activity.dismissProgress();
        // A null body, which Retrofit gives for a non-2xx reply, ends the callback silently, and
        // lists and adapters keep their old content.
        if (response.body() == null) {
            return;
        }

        ExpenseCategoryListModel expCategoryModel = response.body();

        if (expCategoryModel.getStatus() == 0) {

            if (!expCategoryModel.getCategories().isEmpty()) {
                //If Category is available
                activity.categoryList.clear();
                activity.categoryList.addAll(expCategoryModel.getCategories());

                // Ids are compared ignoring case, and only the first match counts. subCategoryList
                // is not emptied here, so the matched subcategories are added after whatever it
                // already holds.
                for (int i = 0; i < activity.categoryList.size(); i++) {
                    if (activity.categoryList.get(i).getId().equalsIgnoreCase(activity.categoryIdEdit)) {
                        activity.subCategoryList.addAll(activity.categoryList.get(i).getSubcategory());
                        break;
                    }
                }

                if (selectFirst) {
                    if (activity.categoryList.size() > 0) {
                        activity.txtSelectExpenseCategory.setText(activity.categoryList.get(0).getName());
                        // Example: categories A (id 5) and B (id 9), with categoryIdEdit 9. The
                        // loop appends B's subcategories, then this block clears them, loads A's
                        // and sets categoryIdEdit to 5.
                        activity.categoryIdEdit = activity.categoryList.get(0).getId();
                        activity.subCategoryList.clear();
                        activity.subCategoryList.addAll(activity.categoryList.get(0).getSubcategory());
                    } else
                        activity.txtSelectExpenseCategory.setText("N/A");

                    if (activity.subCategoryList.size() == 0)
                        activity.txtSelectExpenseSubCategory.setText("N/A");

                    // This callback only checks accountList and does not fill it, so the label
                    // reads N/A when the list is already empty.
                    if (activity.accountList.size() == 0)
                        activity.txtSelectAccountDetails.setText("N/A");
                }

            } else {
                // If Category is not Available
                activity.categoryList.clear();
                activity.txtSelectExpenseCategory.setText(activity.getResources().getString(R.string.select_expense_category));
            }
            // Both adapters are notified after either branch, so an emptied categoryList shows at
            // once.
            activity.expenseCategoryAdapter.notifyDataSetChanged();
            activity.subCategoryAdapter.notifyDataSetChanged();
        } else {
            //If Error
            AppUtils.showMessage(expCategoryModel.getMsg());
        }
    }
}
