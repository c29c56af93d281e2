/*
 * Fills AddExpenseVoucherActivity's expense category list and adapter from the server's reply.
 * Every outcome first dismisses progress, and network failures go to AppUtils.handleFailure. A
 * missing body is ignored with no message. Status 0 replaces the list contents, and any other
 * status shows the server message.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.ExpenseCategoryListModel;
import com.school365.csi.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AddExpenseVoucherCategoryCallback implements Callback<ExpenseCategoryListModel> {
    final AddExpenseVoucherActivity activity;

    AddExpenseVoucherCategoryCallback(AddExpenseVoucherActivity addExpenseVoucherActivity) {
        this.activity = addExpenseVoucherActivity;
    }

    @Override
    public void onFailure(Call<ExpenseCategoryListModel> call, Throwable t) {
        this.activity.dismissProgress();
        AppUtils.handleFailure(t);
    }

    @Override
    public void onResponse(Call<ExpenseCategoryListModel> call, Response<ExpenseCategoryListModel> response) {
        this.activity.dismissProgress();
        if (response.body() == null) {
            return;
        }
        ExpenseCategoryListModel body = response.body();
        if (body.getStatus() == 0) {
            // An empty reply still clears the shared list so categories from an earlier load stop
            // showing. Only the category prompt is reset here; the sub-category prompt keeps its
            // text.
            if (body.getCategories().isEmpty()) {
                this.activity.categoryList.clear();
                this.activity.txtSelectExpenseCategory.setText(this.activity.getResources().getString(R.string.select_expense_category));
            } else {
                // A non-empty reply also resets the sub-category prompt, because the categories it
                // depended on are about to be replaced.
                this.activity.txtSelectExpenseCategory.setText(R.string.select_expense_category);
                this.activity.txtSelectExpenseSubCategory.setText(R.string.select_expense);
                this.activity.categoryList.clear();
                this.activity.categoryList.addAll(body.getCategories());
            }
            // This runs after both branches so the adapter redraws whether the list was just
            // emptied or refilled.
            this.activity.expenseCategoryAdapter.notifyDataSetChanged();
            return;
        }
        AppUtils.showMessage(body.getMsg());
    }
}
