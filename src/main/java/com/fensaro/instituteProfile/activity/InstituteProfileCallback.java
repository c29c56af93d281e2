/*
 * Handles the asynchronous Retrofit result of the institute profile request, and both paths first
 * dismiss the activity's progress indicator. A failure is passed to the app-wide failure handler.
 * A body with status 0 is stored on the activity, bound into the views and revealed by making the
 * container visible; any other status only shows a short toast.
 */
package com.fensaro.instituteProfile.activity;

import android.view.View;
import android.widget.Toast;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.InstituteProfileModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class InstituteProfileCallback implements Callback<InstituteProfileModel> {
    final InstituteProfileActivity activity;

    InstituteProfileCallback(InstituteProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<InstituteProfileModel> call, Throwable t) {
        // Dismissing first keeps the progress indicator from staying up on network or parse
        // errors.
        activity.dismissProgress();
        AppUtils.handleFailure(t);
    }

    @Override
    public void onResponse(Call<InstituteProfileModel> call, Response<InstituteProfileModel> response) {
        // Dismissed before the body check, so an empty response still clears the progress.
        // onFailure dismisses it as well.
        activity.dismissProgress();
        if (response.body() == null) {
            return;
        }
        // The body is stored on the activity before binding, so it stays available to other
        // activity code after this callback returns.
        activity.profile = response.body();
        if (activity.profile != null) {
            // Only status 0 counts as success, and the container is made visible only on that
            // path.
            if ((activity.profile.getStatus() == 0)) {
                activity.bindProfile();
                activity.instituteContainer.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(activity.activity, "msg", Toast.LENGTH_SHORT).show();
            }
        }

    }
}
