/*
 * Handles replies to the user search on the add-remark screen. On success it runs
 * RemarksListDataSyncThread to completion, then either shows a suggestions popup anchored to the
 * search field or, if the popup already exists, refreshes its adapter. An error status closes the
 * popup and shows the server message as a toast. A network error hides the progress bar and
 * reports the error.
 */
package com.fensaro.userRemarksModule;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.SearchUserProfile;
import com.fensaro.userRemarksModule.popup.SuggestedUsersPopup;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UserSearchCallback implements Callback<SearchUserProfile> {

    final AddUserRemarksFacultyAdminActivity activity;

    UserSearchCallback(AddUserRemarksFacultyAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<SearchUserProfile> call, Throwable t) {
        // A cancelled call is not reported as an error and sets the progress bar visible.
        if (call.isCanceled()) {
            Log.e(AddUserRemarksFacultyAdminActivity.TAG, "request was cancelled");
            activity.progressBar.setVisibility(View.VISIBLE);
        } else {
            activity.progressBar.setVisibility(View.GONE);
            AppUtils.handleError(t);
            Log.e(AddUserRemarksFacultyAdminActivity.TAG, "other larger issue, i.e. no network connection?");
        }
    }

    @Override
    public void onResponse(Call<SearchUserProfile> call, Response<SearchUserProfile> response) {
        if (response == null) return;
        // The body is stored on the activity before the null check, so an empty reply leaves the
        // field null.
        activity.searchUserProfile = response.body();
        if (activity.searchUserProfile == null) {
            activity.progressBar.setVisibility(View.GONE);
            return;
        }
        if (activity.searchUserProfile.getStatus() == 0) {
            // join blocks the calling thread until the sync thread ends, so the popup is built or
            // refreshed only after that thread's work is done.
            Thread syncThread = new RemarksListDataSyncThread(UserSearchCallback.this);
            syncThread.start();
            try {
                syncThread.join();
                // The popup is built once and kept in pickerHelper. Later replies only notify
                // searchUserAdapter, so the popup keeps the size computed the first time.
                if (activity.pickerHelper == null) {
                    // In both branches, scrolling of the outer scroll view is turned off before
                    // the suggestions are shown.
                    activity.scrollview.setScrollingEnabled(false);
                    activity.pickerHelper = new SuggestedUsersPopup(activity.edtSearchUser.getContext(), activity.searchUserAdapter);
                    activity.pickerHelper.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
                    // Three or fewer results wrap their content; more get a fixed height of 550,
                    // so five results give 550.
                    activity.pickerHelper.setHeight(activity.searchUserResults.size() <= 3 ? WindowManager.LayoutParams.WRAP_CONTENT : 550);
                    activity.pickerHelper.showAnchored(activity.edtSearchUser, 2, 0, true);
                    activity.pickerHelper.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                    activity.pickerHelper.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                    activity.pickerHelper.setOnDismissListener(new RemarksListPopupDismissListener(UserSearchCallback.this));
                    activity.pickerHelper.setFocusable(false);
                    activity.pickerHelper.setElevation(16.f);
                    activity.pickerHelper.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    activity.progressBar.setVisibility(View.GONE);
                } else {
                    activity.scrollview.setScrollingEnabled(false);
                    activity.searchUserAdapter.notifyDataSetChanged();
                    activity.progressBar.setVisibility(View.GONE);
                }
            } catch (InterruptedException e) {
                activity.progressBar.setVisibility(View.GONE);
                e.printStackTrace();
            }
        } else {
            activity.progressBar.setVisibility(View.GONE);
            // An error status closes any open suggestions popup before the toast is shown.
            if (activity.pickerHelper != null) {
                activity.pickerHelper.dismiss();
            }
            AppUtils.showToast(activity.searchUserProfile.getMsg());
        }
    }
}
