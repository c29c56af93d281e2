/*
 * Writes the remark timeline reply into the activity's remarks list, its adapter and the paging
 * state of scrollListener. It shares three indicators with the activity: the swipe-refresh
 * spinner, the progress dialog and the search progress bar. Every path ends either the spinner or
 * the dialog.
 */
package com.fensaro.userRemarksModule;

import android.util.Log;
import android.view.View;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.RemarkTimeLineModel;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// RemarkTimeLineActivity
//
// Retrofit callback for the remark timeline. In onResponse() it refreshes the remarks
// list, resets scroll state and hides progress indicators. On failure it hides progress
// and shows an error via AppUtils.
class RemarkTimeLineCallback implements Callback<RemarkTimeLineModel> {
    final RemarkTimeLineActivity activity;
    RemarkTimeLineCallback(RemarkTimeLineActivity a) { this.activity = a; }

    @Override
    public void onFailure(Call<RemarkTimeLineModel> call, Throwable t) {
        // Only one of the two is ended: a pull-to-refresh stops its spinner, while any other load
        // dismisses the progress dialog. The same pair recurs below.
        if (!activity.swipeRefresh.isRefreshing()) activity.dismissProgress();
        else activity.swipeRefresh.setRefreshing(false);

        // A cancelled call is only logged, and nothing is shown to the user. The search bar keeps
        // spinning only for the newer call that replaced this one.
        if (call.isCanceled()) {
            Log.e(RemarkTimeLineActivity.TAG, "request was cancelled");
            activity.progressBarSearch.setVisibility(call == activity.remarkCall ? View.GONE : View.VISIBLE);
        } else {
            activity.progressBarSearch.setVisibility(View.GONE);
            AppUtils.handleFailure(t);
        }
    }

    @Override
    public void onResponse(Call<RemarkTimeLineModel> call,
                           Response<RemarkTimeLineModel> response) {
        // Stored before the null check, so a null body also replaces the activity's previous model
        // with null.
        activity.remarkTimeLineModel = response.body();
        if (activity.remarkTimeLineModel == null) {
            if (!activity.swipeRefresh.isRefreshing()) activity.dismissProgress();
            else activity.swipeRefresh.setRefreshing(false);
            activity.progressBarSearch.setVisibility(View.GONE);
            return;
        }

        if (activity.remarkTimeLineModel.getStatus() == 0) {
            // When pageNumber is not 1, the list is cleared, so the reply replaces it, and the
            // not-found text is toggled. E.g. page 2 with zero remarks shows the text and hides
            // the list. On page 1 the results are appended to the existing items.
            if (activity.pageNumber != 1) {
                if (activity.remarkTimeLineModel.getRemarks().isEmpty()) {
                    activity.txtRemarksNotFound.setVisibility(View.VISIBLE);
                    activity.rvRemarkList.setVisibility(View.GONE);
                } else {
                    activity.txtRemarksNotFound.setVisibility(View.GONE);
                    activity.rvRemarkList.setVisibility(View.VISIBLE);
                }
                activity.remarks.clear();
            }
            activity.remarks.addAll(activity.remarkTimeLineModel.getRemarks());
            // An offset of 0 resets scrollListener's page, previous count and start index to 0 and
            // sets loading to true.
            if (activity.offset == 0) {
                activity.scrollListener.setCurrentPage(0);
                activity.scrollListener.setPreviousItemCount(0);
                activity.scrollListener.setStartingPageIndex(0);
                activity.scrollListener.setLoading(true);
            }
            activity.remarkAdapter.notifyDataSetChanged();
        } else {
            AppUtils.showMessage(activity.remarkTimeLineModel.getMsg());
        }

        if (!activity.swipeRefresh.isRefreshing()) activity.dismissProgress();
        else activity.swipeRefresh.setRefreshing(false);

        activity.progressBarSearch.setVisibility(View.GONE);
        // An expanded bottom sheet is hidden once the reply is handled; one in any other state is
        // left alone.
        if (activity.sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
            activity.sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }
}
