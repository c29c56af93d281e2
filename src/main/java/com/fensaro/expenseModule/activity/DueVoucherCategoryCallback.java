/*
 * Applies a category response to the due list voucher screen. On success it replaces categoryList
 * and loads the subcategories and accounts of the category matching categoryId. With selectFirst
 * it first switches to the first category. Failures and nonzero statuses are reported through
 * AppUtils, and all three adapters refresh after any status-0 reply.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.ExpenseCategoryListModel;
import com.school365.csi.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DueVoucherCategoryCallback implements Callback<ExpenseCategoryListModel> {
    final AddExpenseVoucherFromDueListActivity activity;
    /**
     * When true, the first category in the response becomes the selection and its texts fill the
     * labels.
     */
    final boolean selectFirst;

    DueVoucherCategoryCallback(AddExpenseVoucherFromDueListActivity activity, boolean selectFirst) {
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
        // A null body returns with no message, and every list keeps its previous content.
        if (response.body() == null) return;
        ExpenseCategoryListModel model = response.body();
        if (model.getStatus() == 0) {
            // An empty category list clears only categoryList; subCategoryList and accountList are
            // left as they were.
            if (!model.getCategories().isEmpty()) {
                activity.categoryList.clear();
                activity.categoryList.addAll(model.getCategories());

                // Ids are matched ignoring case, and only the first match counts. Its
                // subcategories and accounts are appended to the existing lists, emptied first
                // when selectFirst; with no match nothing is added.
                if (selectFirst) {
                    // Overwrites categoryId, so this and later lookups use the first category's id.
                    activity.categoryId = activity.categoryList.get(0).getId();
                    activity.subCategoryList.clear();
                    activity.accountList.clear();
                }
                for (int i = 0; i < activity.categoryList.size(); i++) {
                    // Example: categories X (id "a1") and Y (id "B2") with categoryId "b2" and
                    // selectFirst false. Y matches ignoring case, and its subcategories and
                    // accounts are appended. With selectFirst true, categoryId becomes "a1" and
                    // X's are loaded into the emptied lists.
                    if (activity.categoryList.get(i).getId().equalsIgnoreCase(activity.categoryId)) {
                        activity.subCategoryList.addAll(activity.categoryList.get(i).getSubcategory());
                        activity.accountList.addAll(activity.categoryList.get(i).getAccounts());
                        break;
                    }
                }

                // Labels are written only under selectFirst, and otherwise the current texts stay.
                if (selectFirst) {
                    if (activity.categoryList.size() > 0) {
                        activity.txtSelectExpenseCategory.setText(activity.categoryList.get(0).getName());
                    } else
                        activity.txtSelectExpenseCategory.setText("N/A");

                    // N/A marks a matched category that brought no subcategories, or no match at
                    // all.
                    if (activity.subCategoryList.size() == 0)
                        activity.txtSelectExpenseSubCategory.setText("N/A");

                    if (activity.accountList.size() == 0)
                        activity.txtSelectAccountDetails.setText("N/A");
                }

            } else {
                activity.categoryList.clear();
                activity.txtSelectExpenseCategory.setText(activity.getResources().getString(R.string.select_expense_category));
            }
            // The adapters are notified in both branches, so a cleared category list is shown at
            // once.
            activity.accountAdapter.notifyDataSetChanged();
            activity.categoryAdapter.notifyDataSetChanged();
            activity.subCategoryAdapter.notifyDataSetChanged();
        } else {
            AppUtils.showMessage(model.getMsg());
        }
    }
}
