/*
 * Handles the server reply for the inquiry list and writes it into InquiryListFragment's state.
 * Both paths clear isLoading and stop whichever progress indicator is active. For a status-1
 * reply, page 1 replaces the full and filtered lists and later pages append to them. The
 * can_create flag sets isDataLoaded and the parent dashboard's menu, and the counts are forwarded.
 * Any other status shows the no-data text.
 */
package com.fensaro.inquiryModule.fragment;

import android.util.Log;
import android.view.View;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.InquiryListModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class InquiryListCallback implements Callback<InquiryListModel> {

    final InquiryListFragment fragment;

    InquiryListCallback(InquiryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<InquiryListModel> call, Throwable t) {
        AppUtils.logError(t);
        // On failure the list stays visible and the no-data text hidden, so rows already loaded
        // remain on screen.
        fragment.isLoading = false;
        fragment.noDataText.setVisibility(View.GONE);
        fragment.recyclerView.setVisibility(View.VISIBLE);
        // Only one indicator is stopped: the swipe spinner if it is refreshing, otherwise the
        // progress dialog.
        if (fragment.swipeRefresh.isRefreshing()) {
            fragment.swipeRefresh.setRefreshing(false);
        } else {
            fragment.dismissProgress();
        }
    }

    @Override
    public void onResponse(Call<InquiryListModel> call, Response<InquiryListModel> response) {
        Log.i(InquiryListFragment.TAG3, "### URL : " + call.request().url());
        fragment.isLoading = false;
        if (fragment.swipeRefresh.isRefreshing()) {
            fragment.swipeRefresh.setRefreshing(false);
        } else {
            fragment.dismissProgress();
        }
        // A null body, which Retrofit gives for non-2xx replies, ends handling here; the only
        // change is the stopped indicator.
        if (response == null) return;

        fragment.inquiryListModel = response.body();
        if (fragment.inquiryListModel == null) return;

        if (fragment.inquiryListModel.getStatus() == 1) {
            if (fragment.inquiryListModel.getInquiry().size() > 0) {
                // Example: page 1 with 10 rows clears both lists and fills each with 10; a
                // following page 2 with 10 rows brings both to 20.
                if (fragment.currentPage == 1) {
                    fragment.inquiryList.clear();
                    fragment.filteredInquiries.clear();
                }
                fragment.inquiryList.addAll(fragment.inquiryListModel.getInquiry());
                fragment.filteredInquiries.addAll(fragment.inquiryListModel.getInquiry());
                fragment.inquiryAdapter.notifyDataSetChanged();
            } else {
                // An empty page stops further paging. An empty page 1 clears both lists; on later
                // pages, rows already shown remain.
                fragment.hasMorePages = false;
                if (fragment.currentPage == 1) {
                    fragment.inquiryList.clear();
                    fragment.filteredInquiries.clear();
                    fragment.inquiryAdapter.notifyDataSetChanged();
                }
            }
            // The parent must be an InquiryDashboardFragment; any other parent throws
            // ClassCastException, and a null parent throws NullPointerException.
            fragment.isDataLoaded = fragment.inquiryListModel.getCan_create() == 1;
            ((InquiryDashboardFragment) fragment.getParentFragment()).updateMenuState(
                    fragment.isDataLoaded, fragment.inquiryListModel.getAdd_inquiry_link());
            // Visibility follows the full list, not the filtered one.
            boolean noRows = fragment.inquiryList.isEmpty();
            fragment.noDataText.setVisibility(noRows ? View.VISIBLE : View.GONE);
            fragment.recyclerView.setVisibility(noRows ? View.GONE : View.VISIBLE);
            fragment.notifyCountsChanged(fragment.inquiryListModel.getCounts());
        } else {
            // Any status other than 1 leaves both lists untouched but hides them behind the
            // no-data text.
            boolean canCreate = fragment.inquiryListModel.getCan_create() == 1;
            ((InquiryDashboardFragment) fragment.getParentFragment()).updateMenuState(
                    canCreate, fragment.inquiryListModel.getAdd_inquiry_link());
            fragment.noDataText.setVisibility(View.VISIBLE);
            fragment.recyclerView.setVisibility(View.GONE);
        }
    }
}
