/*
 * Handles the response to a remark list request. Status 0 fills or replaces the activity's
 * remarks, resets the scroll listener's paging when offset is 0 and refreshes the adapter. Other
 * statuses show the server message. Each path stops whichever loader started the request, the
 * swipe spinner or the progress dialog, and closes an expanded bottom sheet once results arrive.
 */
package com.fensaro.userRemarksModule;

import android.util.Log;

import android.view.View;
import com.fensaro.Utils.AppUtils;
import com.fensaro.model.RemarkListFacultyAdminModel;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RemarkListCallback implements Callback<RemarkListFacultyAdminModel> {
   final RemarksListFacultyAdminActivity activity;

   RemarkListCallback(RemarksListFacultyAdminActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onFailure(Call<RemarkListFacultyAdminModel> call, Throwable t) {
      // Stops the loader that started the request: the pull-to-refresh spinner if it is
      // refreshing, otherwise the progress dialog.
      if(!this.activity.swipeRefresh.isRefreshing()) {
         this.activity.dismissProgress();
      } else {
         this.activity.swipeRefresh.setRefreshing(false);
      }

      // A cancelled call is not logged, and keeps progressBarSearch shown only
      // for the newer call that replaced it. Other failures hide it and log the
      // exception.
      if(call.isCanceled()) {
         Log.e(RemarksListFacultyAdminActivity.TAG, "request was cancelled");
         this.activity.progressBarSearch.setVisibility(call == this.activity.remarkCall ? View.GONE : View.VISIBLE);
      } else {
         this.activity.progressBarSearch.setVisibility(View.GONE);
         AppUtils.logException(t);
      }

   }

   @Override
   public void onResponse(Call<RemarkListFacultyAdminModel> call, Response<RemarkListFacultyAdminModel> response) {
      // remarkListModel is overwritten even when the body is null, so the previous model is lost
      // on an empty response.
      this.activity.remarkListModel = response.body();
      // A null body stops the loading indicators and returns here, before the list is updated.
      if(this.activity.remarkListModel == null) {
         if(!this.activity.swipeRefresh.isRefreshing()) {
            this.activity.dismissProgress();
         } else {
            this.activity.swipeRefresh.setRefreshing(false);
         }
         this.activity.progressBarSearch.setVisibility(View.GONE);
         return;
      }

      if(this.activity.remarkListModel.getStatus() == 0) {
         // When pageNumber is not 1, the response replaces the list. Empty-text and list
         // visibility follow this response's size, and remarks is cleared before the add. On page
         // 1 the results are appended to what remarks already holds, and visibility is left as is.
         if(this.activity.pageNumber != 1) {
            if(this.activity.remarkListModel.getRemarks().isEmpty()) {
               this.activity.txtRemarksNotFound.setVisibility(View.VISIBLE);
               this.activity.rvRemarkList.setVisibility(View.GONE);
            } else {
               this.activity.txtRemarksNotFound.setVisibility(View.GONE);
               this.activity.rvRemarkList.setVisibility(View.VISIBLE);
            }

            this.activity.remarks.clear();
         }

         this.activity.remarks.addAll(this.activity.remarkListModel.getRemarks());
         // Reset the paging state when loading from the start
         if(this.activity.offset == 0) {
            this.activity.scrollListener.setCurrentPage(0);
            this.activity.scrollListener.setPreviousItemCount(0);
            this.activity.scrollListener.setStartingPageIndex(0);
            this.activity.scrollListener.setLoading(true);
         }

         // A full refresh is used because the list may have been both cleared and extended in one
         // step.
         this.activity.adapter.notifyDataSetChanged();
      } else {
          // A non-zero status leaves remarks and the adapter untouched and only shows the server's
          // message.
          AppUtils.showToast(this.activity.remarkListModel.getMsg());
      }

      // Same loader shutdown as in onFailure, done after the list has been updated.
      if(!this.activity.swipeRefresh.isRefreshing()) {
         this.activity.dismissProgress();
      } else {
         this.activity.swipeRefresh.setRefreshing(false);
      }

      this.activity.progressBarSearch.setVisibility(View.GONE);
      // An open sheet is hidden
      // once results arrive, and the create button returns only when add permission is 1.
      if(this.activity.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
         if(this.activity.userSession.getAddRemarkPermission() == 1) {
            this.activity.floatingCreateRemarks.setVisibility(View.VISIBLE);
         }

         this.activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
      }

   }
}
