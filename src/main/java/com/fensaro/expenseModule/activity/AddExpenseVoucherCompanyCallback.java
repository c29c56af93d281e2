/*
 * Adds companies from a server reply to AddExpenseVoucherActivity's companyList and redraws its
 * adapter. Progress is dismissed first on every path. Failures go to AppUtils.handleFailure, a
 * missing body is ignored, and a nonzero status shows the server message.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.ExpenseInstituteCompanyDataModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AddExpenseVoucherCompanyCallback implements Callback<ExpenseInstituteCompanyDataModel> {
    final AddExpenseVoucherActivity activity;

    AddExpenseVoucherCompanyCallback(AddExpenseVoucherActivity addExpenseVoucherActivity) {
        this.activity = addExpenseVoucherActivity;
    }

    @Override
    public void onFailure(Call<ExpenseInstituteCompanyDataModel> call, Throwable t) {
        this.activity.dismissProgress();
        AppUtils.handleFailure(t);
    }

    @Override
    public void onResponse(Call<ExpenseInstituteCompanyDataModel> call, Response<ExpenseInstituteCompanyDataModel> response) {
        this.activity.dismissProgress();
        if (response.body() == null) {
            return;
        }
        ExpenseInstituteCompanyDataModel body = response.body();
        if (body.getStatus() == 0) {
            // Rows are appended without clearing the list first, so each successful reply adds to
            // whatever companyList already holds.
            this.activity.companyList.addAll(body.getCompanies());
            this.activity.instituteCompanyAdapter.notifyDataSetChanged();
            return;
        }
        AppUtils.showMessage(body.getMsg());
    }
}
