/*
 * Loads the companies from the server reply into the due list voucher screen's company list and
 * refreshes that adapter.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.ExpenseInstituteCompanyDataModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DueVoucherCompaniesCallback implements Callback<ExpenseInstituteCompanyDataModel> {
    final AddExpenseVoucherFromDueListActivity activity;

    DueVoucherCompaniesCallback(AddExpenseVoucherFromDueListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ExpenseInstituteCompanyDataModel> call, Throwable t) {
        // Progress is closed before the failure is passed to the shared exception handler.
        activity.dismissProgress();
        AppUtils.handleException(t);
    }

    @Override
    public void onResponse(Call<ExpenseInstituteCompanyDataModel> call, Response<ExpenseInstituteCompanyDataModel> response) {
        activity.dismissProgress();
        // A null body returns silently and leaves companyList as it was.
        if (response.body() == null) return;
        ExpenseInstituteCompanyDataModel model = response.body();
        if (model.getStatus() == 0) {
            // Entries are appended, not replaced, so a second successful reply adds its companies
            // after those already in the list.
            activity.companyList.addAll(model.getCompanies());
            activity.companyAdapter.notifyDataSetChanged();
        } else {
            // Any nonzero status shows the server message, and companyList is not touched.
            AppUtils.showMessage(model.getMsg());
        }
    }
}
