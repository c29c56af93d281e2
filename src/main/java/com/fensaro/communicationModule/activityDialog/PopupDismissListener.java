/*
 * Runs when the user search popup closes. It clears userListPopup, so the next search response
 * builds a new popup, and turns scrolling back on for the screen.
 */
package com.fensaro.communicationModule.activityDialog;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final SearchUsersResponseCallback callback;

    PopupDismissListener(SearchUsersResponseCallback searchUsersResponseCallback) {
        this.callback = searchUsersResponseCallback;
    }

    @Override
    public void onDismiss() {
        callback.dialog.userListPopup = null;
        callback.dialog.scrollview.setScrollingEnabled(true);
    }
}
