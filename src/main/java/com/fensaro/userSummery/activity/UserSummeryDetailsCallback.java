/*
 * Retrofit callback for the user summary details request, built with the activity, a request type
 * and the progress dialog shown during the call. A status-0 body replaces the activity's member
 * list when it has members, refreshes staffAdapter for list type "2" and passes the data and
 * request type to showDetails; any other status shows the server message. A null response, a null
 * body or a failure dismisses the dialog at once, a parsed body two seconds later.
 */
package com.fensaro.userSummery.activity;

import android.app.ProgressDialog;
import android.os.Handler;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.UserSummeryDetailsScreen;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UserSummeryDetailsCallback implements Callback<UserSummeryDetailsScreen> {
    final UserSummeryDetailsActivity activity;
    final String requestType;
    final ProgressDialog progressDialog;
    UserSummeryDetailsCallback(UserSummeryDetailsActivity activity,
                               String requestType,
                               ProgressDialog progressDialog) {
        this.activity = activity;
        this.requestType = requestType;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<UserSummeryDetailsScreen> call, Response<UserSummeryDetailsScreen> response) {
        if (response == null) {
            progressDialog.dismiss();
            return;
        }
        UserSummeryDetailsScreen responseBean = response.body();
        if (responseBean == null) {
            progressDialog.dismiss();
            return;
        }
        if (responseBean.getStatus() == 0) {
            // An empty member list keeps the previous entries rather than clearing them.
            if (responseBean.getData().getMember().size() > 0) {
                activity.memberList.clear();
                activity.memberList.addAll(responseBean.getData().getMember());
            }
            // Only list type "2" notifies staffAdapter that the data changed.
            if (activity.listType.equalsIgnoreCase("2")) {
                activity.staffAdapter.notifyDataSetChanged();
            }
            activity.showDetails(responseBean.getData(), requestType);
        } else {
            AppUtils.showToast(responseBean.getMsg());
        }
        // The progress dialog is dismissed with a delay
        new Handler().postDelayed(new DismissDialogRunnable(this), 2000);
    }

    @Override
    public void onFailure(Call<UserSummeryDetailsScreen> call, Throwable t) {
        progressDialog.dismiss();
        AppUtils.handleApiFailure(t);
    }
}
