/*
 * Loads the vendors from an institute/company reply into the due list voucher screen's vendor list
 * and refreshes that adapter.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.ExpenseInstituteCompanyDataModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DueVoucherVendorsCallback implements Callback<ExpenseInstituteCompanyDataModel> {
    final AddExpenseVoucherFromDueListActivity activity;

    DueVoucherVendorsCallback(AddExpenseVoucherFromDueListActivity activity) {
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
        // A null body returns with no message, and vendorList keeps its entries.
        if (response.body() == null) return;
        ExpenseInstituteCompanyDataModel model = response.body();
        if (model.getStatus() == 0) {
            // Vendors are appended without clearing, so a repeated successful reply adds its
            // vendors after those already listed.
            activity.vendorList.addAll(model.getVendors());
            activity.vendorAdapter.notifyDataSetChanged();
        } else {
            // A nonzero status shows the server message, and vendorList is not changed.
            AppUtils.showMessage(model.getMsg());
        }
    }
}
