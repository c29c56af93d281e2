/*
 * Retrofit callback for a profile picture upload started by UserProfileActivity. Every outcome
 * first dismisses the activity's progress indicator. Only a body with status 0 shows the success
 * toast and loads the selected file into the profile image.
 */
package com.fensaro.userDirectoryModule.activity;

import android.widget.Toast;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.GenericAPIResponse;
import com.school365.csi.R;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ProfileUploadCallback implements Callback<GenericAPIResponse> {
    final UserProfileActivity activity;

    ProfileUploadCallback(UserProfileActivity userProfileActivity) {
        this.activity = userProfileActivity;
    }

    @Override
    public void onFailure(Call<GenericAPIResponse> call, Throwable th) {
        this.activity.dismissProgress();
        AppUtils.logError(th);
    }

    @Override
    public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
        this.activity.dismissProgress();
        // A null response ends quietly. A null body or any nonzero status is only logged, with no
        // message to the user.
        if (response == null) {
            return;
        }
        GenericAPIResponse body = response.body();
        if (body == null) {
            AppUtils.logNullResponse();
        } else if (body.getStatus() == 0) {
            Toast.makeText(this.activity.context, this.activity.getString(R.string.uploadSuccessMessage), Toast.LENGTH_SHORT).show();
            // Picasso reads the local selectedImageFile, not a server URL, to refresh the picture
            // on screen.
            Picasso.with(this.activity.activity).load(this.activity.selectedImageFile).into(this.activity.civProfilePic);
        } else {
            AppUtils.logNullResponse();
        }
    }
}
