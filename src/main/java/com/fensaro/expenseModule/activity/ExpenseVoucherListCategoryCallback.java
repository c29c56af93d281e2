/*
 * Loads expense categories into ExpenseVoucherListActivity's filter list. Every outcome dismisses
 * progress first, and failures go to AppUtils.handleFailure. A missing body is ignored. Status 0
 * resets the prompts and replaces the category list, and any other status shows the server
 * message.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.ExpenseCategoryListModel;
import com.school365.csi.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ExpenseVoucherListCategoryCallback implements Callback<ExpenseCategoryListModel> {
    final ExpenseVoucherListActivity activity;

    ExpenseVoucherListCategoryCallback(ExpenseVoucherListActivity expenseVoucherListActivity) {
        this.activity = expenseVoucherListActivity;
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
            // The institute prompt is reset together with the category prompt, so a reload does
            // not leave an earlier institute choice on screen.
            this.activity.txtSelectFilterCategory.setText(R.string.select_expense_category);
            this.activity.txtSelectFilterInstitute.setText(R.string.select_expense_institute);
            // Clearing before adding means the list holds exactly the categories from this reply,
            // including none if the reply is empty.
            this.activity.categories.clear();
            this.activity.categories.addAll(body.getCategories());
            this.activity.categoryAdapter.notifyDataSetChanged();
            return;
        }
        AppUtils.showMessage(body.getMsg());
    }
}
