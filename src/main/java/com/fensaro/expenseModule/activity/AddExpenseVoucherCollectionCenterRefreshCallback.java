/*
 * Reloads AddExpenseVoucherActivity's collection centers with the same steps as
 * AddExpenseVoucherCollectionCenterCallback. It dismisses progress, sends failures to
 * AppUtils.handleFailure and ignores a missing body. On status 0 it resets the prompt and replaces
 * the list; otherwise it shows the server message.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.ExpenseCollectionCenterModel;
import com.school365.csi.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AddExpenseVoucherCollectionCenterRefreshCallback implements Callback<ExpenseCollectionCenterModel> {
    final AddExpenseVoucherActivity activity;

    AddExpenseVoucherCollectionCenterRefreshCallback(AddExpenseVoucherActivity addExpenseVoucherActivity) {
        this.activity = addExpenseVoucherActivity;
    }

    @Override
    public void onFailure(Call<ExpenseCollectionCenterModel> call, Throwable t) {
        this.activity.dismissProgress();
        AppUtils.handleFailure(t);
    }

    @Override
    public void onResponse(Call<ExpenseCollectionCenterModel> call, Response<ExpenseCollectionCenterModel> response) {
        this.activity.dismissProgress();
        if (response.body() == null) {
            return;
        }
        ExpenseCollectionCenterModel body = response.body();
        if (body.getStatus() == 0) {
            // With zero rows the list is only cleared. Otherwise it is cleared and then refilled,
            // so rows are never doubled across reloads.
            if (body.getData().isEmpty()) {
                this.activity.collectionCenterList.clear();
                this.activity.txtSelectCollectionCenter.setText(R.string.select_collection_center);
            } else {
                this.activity.txtSelectCollectionCenter.setText(R.string.select_collection_center);
                this.activity.collectionCenterList.clear();
                this.activity.collectionCenterList.addAll(body.getData());
            }
            // The adapter is notified in both cases, because the contents of the list it reads
            // have changed either way.
            this.activity.collectionCenterAdapter.notifyDataSetChanged();
            return;
        }
        AppUtils.showMessage(body.getMsg());
    }
}
