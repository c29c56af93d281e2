/*
 * Handles the reply that lists the institute's academic years for the dashboard. When the status
 * is 1, a non-empty year list is copied into the activity and its year adapter, and the filter
 * fragment is shown. The code then finds the active year and stores its id on the activity. It
 * also passes that id to SendSMSInBulkActivity.setInquiryType and puts it in the fragment's
 * arguments under "yearId".
 */
package com.fensaro.inquiryModule.activity;

import android.os.Bundle;
import android.util.Log;

import com.fensaro.Utils.AppUtils;
import com.fensaro.inquiryModule.fragment.InquiryDashboardFragment;
import com.fensaro.model.InquiryYearsList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class InquiryYearsCallback implements Callback<InquiryYearsList> {
    final InquiryDashboardActivity activity;

    InquiryYearsCallback(InquiryDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<InquiryYearsList> call, Throwable t) {
        // On failure, the error is logged and the progress indicator hidden; the year list stays
        // as it was.
        AppUtils.logError(t);
        this.activity.hideProgress();
    }

    @Override
    public void onResponse(Call<InquiryYearsList> call, Response<InquiryYearsList> response) {
        this.activity.hideProgress();
        if (response.body() != null) {
            InquiryYearsList data = response.body();
            if (data.getStatus() == 1) {
                // A null or empty year list skips the copy but still lets the fragment be shown
                // below.
                if (data.getInstitute_years() != null && data.getInstitute_years().size() > 0) {
                    this.activity.yearBeans.clear();
                    this.activity.yearBeans.addAll(data.getInstitute_years());
                    this.activity.yearAdapter.setItems(this.activity.yearBeans);
                    this.activity.hideProgress();
                }
                InquiryDashboardFragment fragment = this.activity.filterFragment;
                this.activity.showFragment(fragment, false);
                // The loop runs through all years without breaking, so if more than one has
                // is_active_year equal to 1, the last one wins; a null list skips the loop.
                for (int i = 0; data.getInstitute_years() != null && i < data.getInstitute_years().size(); i++) {
                    if (data.getInstitute_years().get(i).getIs_active_year() == 1) {
                        this.activity.yearId = data.getInstitute_years().get(i).getId();
                        Log.d(InquiryDashboardActivity.TAG, "#### callWebService YearId : " + this.activity.yearId);
                        SendSMSInBulkActivity.setInquiryType(this.activity.yearId);
                        Bundle bundle = new Bundle();
                        bundle.putInt("yearId", this.activity.yearId);
                        this.activity.filterFragment.setArguments(bundle);
                    }
                }
            }
        }
    }
}
