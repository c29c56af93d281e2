package com.fensaro.classroom;

import com.fensaro.common.token.BaseTokenCompletionView;

class CreateClassRoomResultListener implements BaseTokenCompletionView.RequestCallback {
    final DismissInstituteDialogListener host;

    CreateClassRoomResultListener(DismissInstituteDialogListener host) {
        this.host = host;
    }

    @Override
    public void onSuccess(Object token) {
        this.host.fragment.logSelectedTokens();
    }

    @Override
    public void onFailure(Object token) {
        this.host.fragment.logSelectedTokens();
    }
}
