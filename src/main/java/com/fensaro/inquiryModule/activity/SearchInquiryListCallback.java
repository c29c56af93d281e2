/*
 * Applies the search reply to SearchInquiryListActivity. On status 0 with a non-empty
 * inquiry_detail list, it replaces the activity's inquiries and refreshes the adapter; with an
 * empty list it shows txtNoDataAvailable. Both callbacks dismiss progress before doing anything
 * else.
 */
package com.fensaro.inquiryModule.activity;

import android.view.View;

import com.fensaro.model.SearchInquiryListModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SearchInquiryListCallback  implements Callback<SearchInquiryListModel> {
    final SearchInquiryListActivity activity;

    SearchInquiryListCallback(SearchInquiryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<SearchInquiryListModel> call, Response<SearchInquiryListModel> response) {
        activity.dismissProgress();
        if (response.body() == null) {
            return;
        }
        SearchInquiryListModel mail = response.body();

        int status = mail.getStatus();

        if (status == 0)
        {
            // getData() itself is used without a null check; only the inner list is tested for
            // null.
            if (null != mail.getData().getInquiry_detail()) {
                if (mail.getData().getInquiry_detail().size() > 0)
                {
                    activity.inquiries.clear();
                    activity.inquiries.addAll(mail.getData().getInquiry_detail());
                    activity.adapter.notifyDataSetChanged();
                    activity.dismissProgress();
                }
                else
                {
                    // The existing rows are kept; the only change is that the no-data text is
                    // shown.
                    activity.txtNoDataAvailable.setVisibility(View.VISIBLE);

                }
            }
        }

        // Reached for any non-null body, including a non-zero status, so the adapter is refreshed
        // even when nothing changed.
        activity.adapter.notifyDataSetChanged();
        activity.dismissProgress();
    }

    /**
     * Failures leave the list as it is and dismiss the progress.
     */
    public void onFailure(Call<SearchInquiryListModel> call, Throwable t) {
        activity.dismissProgress();
    }
}
