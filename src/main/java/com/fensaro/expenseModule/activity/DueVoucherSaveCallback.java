/*
 * Handles the server reply to saving a voucher made from the due list. Every reply with a body is
 * reported in a toast with the server's own text.
 */
package com.fensaro.expenseModule.activity;

import android.app.Activity;
import android.widget.Toast;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.GenericAPIResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DueVoucherSaveCallback implements Callback<GenericAPIResponse> {
    final AddExpenseVoucherFromDueListActivity activity;

    DueVoucherSaveCallback(AddExpenseVoucherFromDueListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
        // Progress is closed before the failure is passed to the shared exception handler, and the
        // screen stays open.
        activity.dismissProgress();
        AppUtils.handleException(t);
    }

    @Override
    public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
        activity.dismissProgress();
        // A null body shows the generic error, and the screen remains open.
        if (response.body() == null) {
            AppUtils.showDefaultError();
            return;
        }
        GenericAPIResponse model = response.body();
        // Both branches show the server message. Only status 0 closes the screen, with RESULT_OK
        // so that the due list reloads.
        if (model.getStatus() == 0) {
            Toast.makeText(activity.context, model.getMsg(), Toast.LENGTH_SHORT).show();
            // The result is set before finish so the caller sees RESULT_OK when the screen closes.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            // On a nonzero status the toast is the only feedback: no error handler runs and no
            // result is set.
            Toast.makeText(activity.context, model.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
