/*
 * Handles the server's reply to a due expense voucher submission for AddDueExpenseVoucherActivity.
 * On every outcome it first dismisses the activity's progress indicator. A network failure goes to
 * AppUtils.handleFailure and a missing body shows the default error. In a parsed body, status 0
 * shows the server message and closes the screen with RESULT_OK, while any other status only shows
 * the message and keeps the form open.
 */
package com.fensaro.expenseModule.activity;

import android.app.Activity;
import android.widget.Toast;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.GenericAPIResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AddDueExpenseVoucherCallback implements Callback<GenericAPIResponse> {
    final AddDueExpenseVoucherActivity activity;

    AddDueExpenseVoucherCallback(AddDueExpenseVoucherActivity dueExpenseVoucherActivity) {
        this.activity = dueExpenseVoucherActivity;
    }

    @Override
    public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
        this.activity.dismissProgress();
        AppUtils.handleFailure(t);
    }

    @Override
    public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
        this.activity.dismissProgress();
        if (response.body() == null) {
            AppUtils.showDefaultError();
            return;
        }
        GenericAPIResponse body = response.body();
        if (body == null) {
            AppUtils.showDefaultError();
        } else if (body.getStatus() == 0) {
            // On success the server message is shown, then the
            // screen closes.
            Toast.makeText(this.activity.context, body.getMsg(), Toast.LENGTH_SHORT).show();
            // The result is set before finish so that it is the result the launching screen
            // receives.
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
        } else {
            Toast.makeText(this.activity.context, body.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
