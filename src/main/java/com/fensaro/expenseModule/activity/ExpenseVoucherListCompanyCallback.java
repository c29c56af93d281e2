/*
 * Adds companies from a server reply to ExpenseVoucherListActivity's filter list and redraws its
 * adapter. Progress is dismissed first on every path. Failures go to AppUtils.handleFailure, a
 * missing body is ignored, and a nonzero status shows the server message.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.ExpenseInstituteCompanyDataModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ExpenseVoucherListCompanyCallback implements Callback<ExpenseInstituteCompanyDataModel> {
    final ExpenseVoucherListActivity activity;

    ExpenseVoucherListCompanyCallback(ExpenseVoucherListActivity expenseVoucherListActivity) {
        this.activity = expenseVoucherListActivity;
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
            // Rows are appended without clearing the list, so each successful reply adds to
            // whatever the companies list already holds.
            this.activity.companies.addAll(body.getCompanies());
            this.activity.companyAdapter.notifyDataSetChanged();
            return;
        }
        AppUtils.showMessage(body.getMsg());
    }
}
