/*
 * Handles the server's reply to an upload for one entry of CreateNewInquiryActivity's inputFields,
 * chosen by position. Every outcome first dismisses the activity's progress indicator, and a
 * network failure is only logged.
 */
package com.fensaro.inquiryModule.activity;

import android.widget.Toast;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.GenericAPIResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class InputFieldUploadCallback implements Callback<GenericAPIResponse> {
    final int position;

    final CreateNewInquiryActivity activity;

    InputFieldUploadCallback(CreateNewInquiryActivity createNewInquiryActivity, int position) {
        activity = createNewInquiryActivity;
        this.position = position;
    }

    @Override
    public void onFailure(Call<GenericAPIResponse> call, Throwable th) {
        AppUtils.logError(th);
        activity.dismissProgress();
    }

    @Override
    public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
        activity.dismissProgress();
        // A null response or a null body ends here without any message.
        if (response == null) {
            return;
        }

        GenericAPIResponse genericAPIResponse = response.body();
        if (genericAPIResponse == null) {
            return;
        }
        // Status 0 blanks that field's data, file name and user value and redraws the list so the
        // field shows as empty; any other status only shows the server's message.
        if (genericAPIResponse.getStatus() == 0) {
            Toast.makeText(activity.context, genericAPIResponse.getMsg(), Toast.LENGTH_SHORT).show();
            activity.inputFields.get(position).setData("");
            activity.inputFields.get(position).setFileName("");
            activity.inputFields.get(position).setUser_value("");
            activity.refreshInputFields();
            return;
        }

        Toast.makeText(activity.context, genericAPIResponse.getMsg(), Toast.LENGTH_SHORT).show();
    }
}
