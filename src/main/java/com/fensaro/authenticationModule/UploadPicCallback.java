/*
 * Handles the profile picture upload result after registration. On success it stores the returned
 * message under pic111, connects the chat socket, opens the dashboard with IsOfflineDataCalled set
 * to 1, and finishes this screen. Other statuses show the message as a short toast.
 */
package com.fensaro.authenticationModule;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import app.chat.socket.ChatSocket;
import com.fensaro.Utils.AppUtils;
import com.fensaro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.fensaro.model.GenericAPIResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.storage.prefs.PrefsHelper;
class UploadPicCallback implements Callback<GenericAPIResponse> {
    final AuthenticationRegisterUploadPicActivity activity;

    @Override
    public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
        // A network failure restores the upload button and hides its progress bar before reporting
        // the error.
        this.activity.btnUploadPic.setVisibility(View.VISIBLE);
        this.activity.progressbarUploadPic.setVisibility(View.GONE);
        AppUtils.handleFailure(t);
    }

    @Override
    public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
        if (response != null) {
            GenericAPIResponse uploadPicResponse = response.body();
            if (uploadPicResponse == null) {
                // A missing body is routed through onFailure with the HTTP status message, so the
                // controls come back at once and the delayed restore below is skipped.
                onFailure(call, new Exception(response.message()));
                return;
            }
            if (uploadPicResponse.getStatus() == 0) {
                PrefsHelper.put("pic111", uploadPicResponse.getMsg());
                PrefsHelper.commit();
                ChatSocket.getInstance(this.activity.activity).connect();
                this.activity.startActivity(new Intent(this.activity.context, DashboardActivity.class).putExtra("IsOfflineDataCalled", 1));
                this.activity.finish();
            } else {
                Toast.makeText(this.activity.context, uploadPicResponse.getMsg(), Toast.LENGTH_SHORT).show();
            }
            // Posted for both statuses, this restores the upload controls one second later, even
            // after the screen has finished on success.
            new Handler().postDelayed(new ShowUploadPicButtonRunnable(this), 1000);
        }
    }

    UploadPicCallback(AuthenticationRegisterUploadPicActivity activity) {
        this.activity = activity;
    }
}
