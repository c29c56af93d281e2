/*
 * Fills the activity's roleList in place from the server's role response, so code reading that
 * list sees the new roles without the reference changing.
 */
package com.fensaro.voiceMessage.activity;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.RoleList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the institute's roles that the role dialog offers.
 */
class VoiceTemplateCallbackFetch implements Callback<RoleList> {
    final SendVoiceMessageActivity activity;

    VoiceTemplateCallbackFetch(SendVoiceMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<RoleList> call, Throwable t) {
        AppUtils.handleError(t);
    }

    @Override
    public void onResponse(Call<RoleList> call, Response<RoleList> response) {
        RoleList body = response.body();
        // Only status 0 is taken as success; any other status, or no body, leaves the previous
        // roles as they were.
        if (body != null && body.getStatus() == 0) {
            // Clearing first keeps a repeated fetch from doubling the list.
            activity.roleList.clear();
            activity.roleList.addAll(body.getData());
        }
    }
}
