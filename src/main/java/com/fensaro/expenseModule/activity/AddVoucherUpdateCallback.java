/*
 * Handles the server reply to updating an expense voucher. On status 0 it shows a success toast
 * and returns RESULT_OK to the caller, and otherwise it reports the error.
 */
package com.fensaro.expenseModule.activity;

import android.app.Activity;
import android.widget.Toast;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.GenericAPIResponse;
import com.school365.csi.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Method Description:
 * Callback for update expense voucher — on success returns RESULT_OK
 */
class AddVoucherUpdateCallback implements Callback<GenericAPIResponse> {
    final AddExpenseVoucherActivity activity;

    AddVoucherUpdateCallback(AddExpenseVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
        activity.dismissProgress();
        AppUtils.handleException(t);
    }

    @Override
    public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
        activity.dismissProgress();
        // A null body shows the generic error and leaves the screen open for another attempt.
        if (response.body() == null) {
            AppUtils.showDefaultError();
            return;
        }
        GenericAPIResponse model = response.body();
        if (model.getStatus() == 0) {
            Toast.makeText(activity.context, activity.getString(R.string.expense_updated_successfully), Toast.LENGTH_SHORT).show();
            // RESULT_OK is set before finish so the caller receives it along with the closed
            // screen.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            Toast.makeText(activity.context, model.getMsg(), Toast.LENGTH_SHORT).show();
            // On a nonzero status the server message is shown first, then the shared error handler
            // runs, and the screen is not finished.
            AppUtils.onErrorResponse();
        }
    }
}
