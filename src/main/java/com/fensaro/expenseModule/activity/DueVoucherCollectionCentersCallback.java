/*
 * Loads the collection centers from the server reply into the due list voucher screen's list and
 * refreshes its adapter.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.ExpenseCollectionCenterModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DueVoucherCollectionCentersCallback implements Callback<ExpenseCollectionCenterModel> {
    final AddExpenseVoucherFromDueListActivity activity;

    DueVoucherCollectionCentersCallback(AddExpenseVoucherFromDueListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ExpenseCollectionCenterModel> call, Throwable t) {
        // Progress is closed before the failure is passed to the shared exception handler.
        activity.dismissProgress();
        AppUtils.handleException(t);
    }

    @Override
    public void onResponse(Call<ExpenseCollectionCenterModel> call, Response<ExpenseCollectionCenterModel> response) {
        activity.dismissProgress();
        // A null body returns with no message, and the list stays as it was.
        if (response.body() == null) return;
        ExpenseCollectionCenterModel model = response.body();
        if (model.getStatus() == 0) {
            // addAll does not clear the list, so each successful reply adds its centers after any
            // entries already held.
            activity.collectionCenterList.addAll(model.getData());
            activity.collectionCenterAdapter.notifyDataSetChanged();
        } else {
            // A nonzero status shows the server's message and leaves the list unchanged.
            AppUtils.showMessage(model.getMsg());
        }
    }
}
