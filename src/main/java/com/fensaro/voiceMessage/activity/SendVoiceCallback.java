/*
 * Retrofit callback for sending a voice message from SendVoiceMessageActivity. Both outcomes
 * dismiss the progress indicator first. A failure goes to AppUtils.handleError, while a response
 * with a body always shows the server message. A status of 1 also clears the form and selections
 * and reloads classes for the user's department.
 */
package com.fensaro.voiceMessage.activity;

import android.view.View;
import android.widget.Toast;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.SendVoiceMessage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SendVoiceCallback implements Callback<SendVoiceMessage> {
    final SendVoiceMessageActivity activity;

    SendVoiceCallback(SendVoiceMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<SendVoiceMessage> call, Throwable t) {
        activity.dismissProgress();
        AppUtils.handleError(t);
    }

    @Override
    public void onResponse(Call<SendVoiceMessage> call, Response<SendVoiceMessage> response) {
        activity.dismissProgress();
        SendVoiceMessage sendVoiceMessage = response.body();
        // A response with no body, such as an HTTP error response, ends here and shows no message.
        if (sendVoiceMessage == null)
            return;

        // Only a status of 1 resets the title, description, selected voice and chosen standards
        // and classes; any other status just shows the message.
        if (sendVoiceMessage.getStatus() == 1) {
            activity.etVoiceMessageTitle.setText("");
            activity.etVoiceMessageDescription.setText("");

            activity.selectedVoiceId = "";
            activity.selectedStandardIds.clear();
            activity.selectedClassIds.clear();

            activity.selectedVoice.setVisibility(View.GONE);
            if (activity.departmentList != null && activity.departmentList.size() > 0) {
                for (int i = 0; i < activity.departmentList.size(); i++) {
                    // Department ids are compared as ints, so the session's department id must
                    // parse as a number. Every matching entry becomes the selected department and
                    // reloads its classes.
                    if (activity.departmentList.get(i).getDepartmentId() == Integer.parseInt(AppUtils.UserSession.getDepartmentId())) {
                        activity.selectedDepartment = activity.departmentList.get(i);
                        activity.loadClasses(activity.selectedDepartment);
                    }
                }
            }
        }
        Toast.makeText(activity.context, sendVoiceMessage.getMsg(), Toast.LENGTH_SHORT).show();
    }
}
