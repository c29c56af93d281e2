/*
 * Retrofit callback for the report card request. On any reply it first closes the progress
 * indicator. It then stores the body's data in the activity's url field, or shows a no-data toast
 * and closes the screen when there is no body.
 */
package com.fensaro.examSchedulerRevised.activity;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.ExamResultReportCardModel;
import com.school365.csi.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ExamResultReportCardCallback implements Callback<ExamResultReportCardModel> {
    final ExamResultReportCardActivity activity;

    ExamResultReportCardCallback(ExamResultReportCardActivity activity) {
        this.activity = activity;
    }

    public void onResponse(Call<ExamResultReportCardModel> call, Response<ExamResultReportCardModel> response) {
        this.activity.dismissProgress();
        // Retrofit gives a null body for non-2xx HTTP codes, so server errors also end in the
        // no-data toast.
        if (response == null || response.body() == null) {
            AppUtils.showToast(this.activity.getResources().getString(R.string.no_data_available));
            this.activity.finish();
            return;
        }
        // This callback only assigns the field and does not load anything itself.
        this.activity.url = response.body().getData();
    }

    /**
     * Reached when no usable response arrives. The screen stays open, shows a generic message and
     * hands the throwable to AppUtils.logException.
     */
    public void onFailure(Call<ExamResultReportCardModel> call, Throwable t) {
        this.activity.dismissProgress();
        AppUtils.showToast(this.activity.getResources().getString(R.string.something_went_wrong_));
        AppUtils.logException(t);
    }
}
