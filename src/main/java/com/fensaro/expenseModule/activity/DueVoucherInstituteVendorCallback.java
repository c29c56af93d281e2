/*
 * Retrofit callback for the vendor request on the add-due-voucher screen. The progress indicator
 * is dismissed on every outcome. A status 0 response appends the vendors and refreshes
 * vendorAdapter, and any other status shows the response message as a toast.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.ExpenseInstituteCompanyDataModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DueVoucherInstituteVendorCallback implements Callback<ExpenseInstituteCompanyDataModel> {
    final AddDueExpenseVoucherActivity activity;

    DueVoucherInstituteVendorCallback(AddDueExpenseVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ExpenseInstituteCompanyDataModel> call, Throwable t) {
        // A failed call is logged and the progress indicator dismissed. vendorList is left as it
        // was.
        activity.dismissProgress();
        AppUtils.logError(t);
    }

    @Override
    public void onResponse(Call<ExpenseInstituteCompanyDataModel> call, Response<ExpenseInstituteCompanyDataModel> response) {
        activity.dismissProgress();
        // A null body, as Retrofit gives for an unsuccessful HTTP code, ends the handling here, so
        // neither the list nor a toast is touched.
        if (response.body() == null) return;
        ExpenseInstituteCompanyDataModel responseModel = response.body();
        // Status 0 means success
        if (responseModel.getStatus() == 0) {
            // vendorList is not cleared first, so a repeated successful call adds its vendors
            // after the ones already in the list. The adapter must be notified after the list
            // changes.
            activity.vendorList.addAll(responseModel.getVendors());
            activity.vendorAdapter.notifyDataSetChanged();
        } else {
            AppUtils.showToast(responseModel.getMsg());
        }
    }
}
