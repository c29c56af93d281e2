/*
 * Runs user search as the new-topic search field changes: each edit records the text, and an
 * emptied field dismisses any open results popup.
 */
package com.fensaro.communicationModule.activityDialog;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
    final CreateNewTopicActivityDialog dialog;

    SearchTextWatcher(CreateNewTopicActivityDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any pending search is cancelled first. A new request goes out only at three or more
        // characters, for example at "abc" but not at "ab".
        if (dialog.searchCall != null) {
            dialog.searchCall.cancel();
        }

        if (s.length() > 2) {
            dialog.searchUsers();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // onTextChanged runs before afterTextChanged, so searchUsers reads the text that was just
        // typed.
        dialog.searchKeyword = s.toString();

        if (dialog.searchKeyword.isEmpty() && dialog.userListPopup != null && dialog.userListPopup.isShowing()) {
            dialog.userListPopup.dismiss();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
