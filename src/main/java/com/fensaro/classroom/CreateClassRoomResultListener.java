/*
 * Token-view callback that has the host's fragment log its selected tokens when a request succeeds
 * and also when it fails.
 */
package com.fensaro.classroom;

import com.fensaro.common.token.BaseTokenCompletionView;

class CreateClassRoomResultListener implements BaseTokenCompletionView.RequestCallback {
    final ClassSearchClickListener host;

    CreateClassRoomResultListener(ClassSearchClickListener host) {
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
