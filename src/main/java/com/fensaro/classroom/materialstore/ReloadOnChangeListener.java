/*
 * Callback for the token view's requests: success and failure both just call the fragment's
 * logCurrentTokens, so the outcome changes nothing.
 */
package com.fensaro.classroom.materialstore;

import com.fensaro.common.token.BaseTokenCompletionView;

class ReloadOnChangeListener implements BaseTokenCompletionView.RequestCallback {

    final MaterialAddFragment fragment;

    ReloadOnChangeListener(MaterialAddFragment materialAddFragment) {
        fragment = materialAddFragment;
    }

    @Override
    public void onSuccess(Object o) {
        fragment.logCurrentTokens();
    }

    @Override
    public void onFailure(Object o) {
        fragment.logCurrentTokens();
    }
}
