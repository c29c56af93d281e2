/*
 * Handles the Retrofit reply for the bulk SMS list. Both callbacks dismiss the activity's progress
 * first. On a body with status 0, onResponse replaces the activity's bulkSmsList with the returned
 * data and refreshes bulkSmsAdapter.
 */
package com.fensaro.inquiryModule.activity;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.BulkSmsListModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class InquiryBulkSmsListCallback implements Callback<BulkSmsListModel> {
    final InquiryBulkSmsListActivity activity;

    InquiryBulkSmsListCallback(InquiryBulkSmsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<BulkSmsListModel> call, Response<BulkSmsListModel> response) {
        activity.dismissProgress();
        // A null body, as Retrofit gives for a non-success HTTP reply, leaves the list untouched.
        if (response.body() == null) {
            return;
        }
        BulkSmsListModel smsListModel = response.body();

        int status = smsListModel.getStatus();

        // Any status other than 0 falls through and changes nothing.
        if (status == 0)
        {
            // getData() is used without a null check; an empty result clears the old rows instead
            // of keeping them.
            if (smsListModel.getData().size() > 0)
            {
                activity.bulkSmsList.clear();
                activity.bulkSmsList.addAll(smsListModel.getData());
                activity.bulkSmsAdapter.notifyDataSetChanged();
            }
            else
            {
                activity.bulkSmsList.clear();

            }
            // Runs on both branches, so the adapter also learns of a plain clear.
            activity.bulkSmsAdapter.notifyDataSetChanged();
            return;
        }


    }

    /**
     * Progress is dismissed, the error is logged and the list is left as it was.
     */
    public void onFailure(Call<BulkSmsListModel> call, Throwable t) {
        activity.dismissProgress();
        AppUtils.logError(t);

    }
}
