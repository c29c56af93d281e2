/*
 * Handles the server reply to a store save like StoreCreateCallback does, but on status 0 it also
 * returns RESULT_OK so the launching activity learns that the save succeeded.
 */
package com.fensaro.materialStoreModule.activity;

import android.app.Activity;
import android.widget.Toast;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.GenericAPIResponseForCreateMsg;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class StoreCreateRetryCallback implements Callback<GenericAPIResponseForCreateMsg> {
    final AddMaterialStoreActivity activity;
    StoreCreateRetryCallback(AddMaterialStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<GenericAPIResponseForCreateMsg> call, Throwable error) {
        AppUtils.handleError(error);
    }

    @Override
    public void onResponse(Call<GenericAPIResponseForCreateMsg> call, Response<GenericAPIResponseForCreateMsg> response) {
        // Retrofit leaves the body null for non-success HTTP codes, so those replies end here
        // silently with no message.
        if (response.body() == null) {
            return;
        }
        GenericAPIResponseForCreateMsg dbData = response.body();
        if (dbData.getStatus() == 0) {
            Toast.makeText(activity.context, dbData.getMsg(), Toast.LENGTH_SHORT).show();
            // RESULT_OK must be set before finish, or the caller's result callback will not
            // receive it.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            Toast.makeText(activity.context, dbData.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
