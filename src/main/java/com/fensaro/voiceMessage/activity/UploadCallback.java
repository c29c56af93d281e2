/*
 * Retrofit callback for the voice note upload; both outcomes first dismiss the activity's progress
 * indicator.
 */
package com.fensaro.voiceMessage.activity;

import android.widget.Toast;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.AddVoiceNoteModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UploadCallback implements Callback<AddVoiceNoteModel> {
    final AddVoiceMessgaeActivity activity;

    UploadCallback(final AddVoiceMessgaeActivity activity) {
        this.activity = activity;
    }

    /**
     * On a network or conversion failure the throwable goes to AppUtils.logException, the user
     * sees a short error toast and the activity stays open.
     */
    @Override
    public void onFailure(Call<AddVoiceNoteModel> call, Throwable t) {
        activity.dismissProgress();
        AppUtils.logException(t);
        Toast.makeText(activity.context, "error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<AddVoiceNoteModel> call, Response<AddVoiceNoteModel> response) {
        activity.dismissProgress();
        AddVoiceNoteModel noteModel = response.body();
        // A null body, which Retrofit returns for non-success responses, ends the callback
        // silently with the screen still open. Otherwise RESULT_OK reports success to the caller,
        // the activity finishes and the server's message is toasted.
        if (noteModel == null) return;
        activity.setResult(AddVoiceMessgaeActivity.RESULT_OK);
        activity.finish();
        Toast.makeText(activity.context, noteModel.getMsg(), Toast.LENGTH_SHORT).show();
    }
}
