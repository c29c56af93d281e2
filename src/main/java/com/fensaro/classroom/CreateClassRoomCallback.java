/*
 * Token-view callback for CreateClassRoomActivity that calls logTokens after every request,
 * whether it succeeded or failed.
 */
package com.fensaro.classroom;

import com.fensaro.common.token.BaseTokenCompletionView;

class CreateClassRoomCallback implements BaseTokenCompletionView.RequestCallback {
    final CreateClassRoomActivity activity;

    CreateClassRoomCallback(CreateClassRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object token) {
        this.activity.logTokens();
    }

    @Override
    public void onFailure(Object token) {
        this.activity.logTokens();
    }
}
