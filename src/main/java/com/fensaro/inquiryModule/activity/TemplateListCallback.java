/*
 * Retrofit callback that loads inquiry templates into the list screen. The progress indicator is
 * hidden on every outcome, and a failure is only logged.
 */
package com.fensaro.inquiryModule.activity;

import android.view.View;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.InquiryTemplateListModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TemplateListCallback implements Callback<InquiryTemplateListModel> {
    final InquiryTemplateListActivity activity;

    TemplateListCallback(InquiryTemplateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<InquiryTemplateListModel> call, Throwable t) {
        activity.dismissProgress();
        AppUtils.logError(t);
    }

    @Override
    public void onResponse(Call<InquiryTemplateListModel> call, Response<InquiryTemplateListModel> response) {
        activity.dismissProgress();
        // A reply with no body leaves the current list and its visibility unchanged.
        if (response.body() == null) return;
        InquiryTemplateListModel model = response.body();
        // Status 0 is the reply this screen accepts. Any other status leaves the list as it was.
        if (model.getStatus() == 0) {
            if (model.getInquiry_template().size() > 0) {
                // The list is replaced in place with clear and addAll rather than reassigned, and
                // the recycler view is shown while the no-data text is hidden.
                activity.templates.clear();
                activity.templates.addAll(model.getInquiry_template());
                // refresh the template list
                activity.templateAdapter.notifyDataSetChanged();
                activity.txtNoDataFound.setVisibility(View.GONE);
                activity.rvTemplateList.setVisibility(View.VISIBLE);
            } else {
                // An empty template list clears the old items and swaps the recycler view for the
                // no-data text. The notify after this branch redraws the list in both cases.
                activity.templates.clear();
                activity.txtNoDataFound.setVisibility(View.VISIBLE);
                activity.rvTemplateList.setVisibility(View.GONE);
            }
            activity.templateAdapter.notifyDataSetChanged();
        }
    }
}
