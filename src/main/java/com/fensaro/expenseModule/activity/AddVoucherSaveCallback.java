/*
 * Handles the server reply to adding an expense voucher. On status 0 it shows a success toast and
 * finishes the screen, and otherwise it reports the error.
 */
package com.fensaro.expenseModule.activity;

import android.widget.Toast;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.GenericAPIResponse;
import com.school365.csi.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Method Description:
 * Callback for save (add) expense voucher — on success closes the activity
 */
class AddVoucherSaveCallback implements Callback<GenericAPIResponse> {
    final AddExpenseVoucherActivity activity;

    AddVoucherSaveCallback(AddExpenseVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
        // The progress indicator is closed first in both callbacks, so it never stays on screen
        // after a reply or a failure.
        activity.dismissProgress();
        AppUtils.handleException(t);
    }

    @Override
    public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
        activity.dismissProgress();
        // A null body, as Retrofit gives for a non-2xx reply, shows the generic error and keeps
        // the screen open.
        if (response.body() == null) {
            AppUtils.showDefaultError();
            return;
        }
        GenericAPIResponse model = response.body();
        if (model.getStatus() == 0) {
            Toast.makeText(activity.context, activity.getString(R.string.expense_added_successfully), Toast.LENGTH_SHORT).show();
            // finish runs without setResult in this callback, so no result code is set here.
            activity.finish();
        } else {
            Toast.makeText(activity.context, model.getMsg(), Toast.LENGTH_SHORT).show();
            // After the server message is shown as a toast, the shared error handler runs and the
            // screen stays open.
            AppUtils.onErrorResponse();
        }
    }
}
