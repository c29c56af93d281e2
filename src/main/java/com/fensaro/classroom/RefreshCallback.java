/*
 * Token request callback that refreshes the token display through the search dialog listener's
 * owner, whether the request succeeds or fails; neither the data nor the error is read.
 */
package com.fensaro.classroom;

import com.fensaro.common.token.BaseTokenCompletionView;

class RefreshCallback implements BaseTokenCompletionView.RequestCallback {
    final SearchDialogClickListener owner;

    RefreshCallback(SearchDialogClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object data) {
        owner.owner.showTokens();
    }

    @Override
    public void onFailure(Object error) {
        owner.owner.showTokens();
    }
}
