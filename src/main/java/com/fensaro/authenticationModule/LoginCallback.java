/*
 * Handles the login reply. Status 0 saves the user's session in PrefsHelper, ClassroomHelper and
 * DatabaseUtils, connects the chat socket and opens the dashboard. Status 2 fills the activity's
 * institutes list and shows the institute sheet so the user can choose one. Any other status shows
 * the server message. After every reply that has a body, a LoginResetRunnable posted one second
 * later clears isInstituteListLoaded and swaps the progress bar back for the login button.
 */
package com.fensaro.authenticationModule;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import app.chat.socket.ChatSocket;
import app.storage.prefs.PrefsHelper;
import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.fensaro.common.ClassroomHelper;
import com.fensaro.model.AuthenticationLoginDataModel;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LoginCallback implements Callback<AuthenticationLoginDataModel> {
    final AuthenticationLoginActivity activity;

    LoginCallback(AuthenticationLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<AuthenticationLoginDataModel> call, Throwable t) {
        // On failure the button is restored at once, because no delayed reset is posted on this
        // path.
        activity.btnLogin.setVisibility(View.VISIBLE);
        activity.progressbarLogin.setVisibility(View.GONE);
        AppUtils.handleFailure(t);
    }

    @Override
    public void onResponse(Call<AuthenticationLoginDataModel> call, Response<AuthenticationLoginDataModel> response) {
        // A missing body restores the button right away and returns before the delayed reset is
        // scheduled.
        if (response == null || response.body() == null) {
            activity.btnLogin.setVisibility(View.VISIBLE);
            activity.progressbarLogin.setVisibility(View.GONE);
            return;
        }

        AuthenticationLoginDataModel model = response.body();

        if (model.getStatus() == 0) {
            // The user ID is saved under both "user112" and "user_id", and the name under both
            // "user_name" and "institute_user_name".
            PrefsHelper.putString("user112", String.valueOf(model.getID()));
            PrefsHelper.putString("institute_name", model.getInstitute_name());
            PrefsHelper.putString("institute_id", String.valueOf(model.getInstitute_id()));
            PrefsHelper.putBoolean("Show_admin_tooltip", true);
            PrefsHelper.putString("user_name", model.getName());
            PrefsHelper.putString("cityName1", model.getCityName());
            PrefsHelper.putString("user_id", String.valueOf(model.getID()));
            PrefsHelper.putString("institute_logo", model.getInstitute_logo());
            PrefsHelper.putString("pic111", model.getUser_pic());
            PrefsHelper.putString("institute_user_id", String.valueOf(model.getInstitute_user_id()));
            PrefsHelper.putString("countryId", String.valueOf(model.getCountrie_id()));
            PrefsHelper.putString("token", model.getToken());
            PrefsHelper.putString("role", String.valueOf(model.getRole_id()));
            PrefsHelper.putString("subrole", String.valueOf(model.getSubrole_id()));
            PrefsHelper.putString("student_i_id", String.valueOf(model.getChildren_id()));
            PrefsHelper.putString("institute_user_name", model.getName());
            // persist the values stored above
            PrefsHelper.save();

            ClassroomHelper classroomHelper = new ClassroomHelper(activity.getApplicationContext());
            classroomHelper.setUser(model.getName(), String.valueOf(model.getID()));
            classroomHelper.setCityName(model.getCityName());
            classroomHelper.setUserName(model.getName());
            classroomHelper.setUserPic(model.getUser_pic());
            classroomHelper.setInstituteId(String.valueOf(model.getInstitute_id()));
            classroomHelper.setInstituteName(model.getInstitute_name());

            try {
                // The whole model is serialized with Gson and parsed again as a JSONObject because
                // storeClassData takes that type.
                JSONObject jsonObject = new JSONObject(new com.google.gson.Gson().toJson(model));
                new DatabaseUtils().storeClassData(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            activity.isInstituteListLoaded = false;

            // The chat socket is connected before the dashboard starts, and finish() removes the
            // login screen from the back stack.
            ChatSocket.getInstance(activity.activity).connect();
            activity.startActivity(new Intent(activity.context, DashboardActivity.class)
                    .putExtra("IsOfflineDataCalled", 1));
            activity.finish();
        } else if (model.getStatus() == 2) {
            //show institute list
            activity.isInstituteListLoaded = true;
            // The list is cleared first, so a repeated status-2 reply replaces the institutes
            // instead of adding duplicates.
            activity.institutes.clear();
            activity.institutes.addAll(model.getInstitutes());
            activity.setupInstituteSheet();
        } else {
            activity.isInstituteListLoaded = false;
            AppUtils.showMessage(model.getMsg());
        }

        // This also runs in the status-2 branch, so isInstituteListLoaded goes back to false one
        // second after it was set to true.
        new Handler().postDelayed(new LoginResetRunnable(this), 1000);
    }
}
