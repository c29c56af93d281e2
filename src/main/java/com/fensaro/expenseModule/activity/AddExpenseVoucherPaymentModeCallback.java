/*
 * Adds payment modes from a server reply to AddExpenseVoucherActivity's paymentModeList and
 * redraws its adapter. The reply uses the same model as the company and vendor lookups. Progress
 * is dismissed first on every path, failures go to AppUtils.handleFailure, and a missing body is
 * ignored.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.ExpenseInstituteCompanyDataModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AddExpenseVoucherPaymentModeCallback implements Callback<ExpenseInstituteCompanyDataModel> {
    final AddExpenseVoucherActivity activity;

    AddExpenseVoucherPaymentModeCallback(AddExpenseVoucherActivity addExpenseVoucherActivity) {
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
            // Rows are appended without clearing first, so each successful reply adds to the
            // existing list. A nonzero status instead shows the server message below.
            this.activity.paymentModeList.addAll(body.getPayment_mode());
            this.activity.paymentModeAdapter.notifyDataSetChanged();
            return;
        }
        AppUtils.showMessage(body.getMsg());
    }
}
