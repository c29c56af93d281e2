/*
 * Retrofit callback for the bulk SMS publish request. Each outcome first dismisses the activity's
 * progress indicator. A failure shows a generic error toast and hands the Throwable to
 * AppUtils.handleError, while a response with a body toasts the server's message.
 */
package com.fensaro.inquiryModule.activity;

import android.app.Activity;
import android.widget.Toast;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.BulkSmsPublishModel;
import com.school365.csi.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BulkSmsPublishCallback    implements Callback<BulkSmsPublishModel>{
    final com.fensaro.inquiryModule.activity.SendSMSInBulkActivity activity;

    BulkSmsPublishCallback(SendSMSInBulkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<BulkSmsPublishModel> call, Throwable t) {
        activity.dismissProgress();
        AppUtils.showToast(activity.getResources().getString(R.string.something_went_wrong_));
        AppUtils.handleError(t);
    }

    @Override
    public void onResponse(Call<BulkSmsPublishModel> call, final Response<BulkSmsPublishModel> response  ) {

        activity.dismissProgress();

        // A null response or body returns quietly, with no toast, leaving the form open.
        if (response == null) {
            return;
        }

        BulkSmsPublishModel model = response.body();

        if (model == null) {
            return;
        }

        Toast.makeText(activity.context, response.body().getMsg(), Toast.LENGTH_SHORT).show();
        // Status 0 counts as success here: the caller receives RESULT_OK and the screen closes.
        // Any other status leaves the user on the form with the message already shown.
        if (model.getStatus() == 0) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
