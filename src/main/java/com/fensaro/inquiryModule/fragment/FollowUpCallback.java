/*
 * Retrofit callback that loads follow-up entries into a FollowUpListFragment's lists and switches
 * between the list and its empty message. Both outcomes dismiss the fragment's progress dialog
 * first. Failures go to AppUtils.handleError. A response with a body and status 1 replaces
 * followupItems and makes selectedFollowupItems a copy of them before the adapter is refreshed.
 */
package com.fensaro.inquiryModule.fragment;

import android.view.View;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.InquiryFollowList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FollowUpCallback implements Callback<InquiryFollowList> {
    final FollowUpListFragment fragment;

    FollowUpCallback(FollowUpListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<InquiryFollowList> call, Throwable t) {
        this.fragment.dismissProgress();
        AppUtils.handleError(t);
    }

    @Override
    public void onResponse(Call<InquiryFollowList> call, Response<InquiryFollowList> response) {
        this.fragment.dismissProgress();

        if (response == null) return;

        InquiryFollowList responseModel = response.body();

        // Error responses carry no body
        if (responseModel == null) return;

        // Any status other than 1 leaves both lists and all views untouched.
        if (responseModel.getStatus() == 1) {
            fragment.followupItems.clear();
            fragment.selectedFollowupItems.clear();

            this.fragment.followupItems.addAll(responseModel.getFollowup_list());
            // Every freshly loaded item starts out selected.
            this.fragment.selectedFollowupItems.addAll(this.fragment.followupItems);

            // The views are unbound once the screen is left; a late response only updates the lists.
            if (this.fragment.adapter == null || this.fragment.recyclerView == null
                    || this.fragment.txtNoFollowupFound == null) return;

            this.fragment.adapter.notifyDataSetChanged();

            // An empty follow-up list shows the no-data text and hides the RecyclerView; one or
            // more items do the reverse.
            if (responseModel.getFollowup_list().size() > 0) {
                this.fragment.txtNoFollowupFound.setVisibility(View.GONE);
                this.fragment.recyclerView.setVisibility(View.VISIBLE);
            } else {
                this.fragment.txtNoFollowupFound.setVisibility(View.VISIBLE);
                this.fragment.recyclerView.setVisibility(View.GONE);
            }
        }
    }
}
