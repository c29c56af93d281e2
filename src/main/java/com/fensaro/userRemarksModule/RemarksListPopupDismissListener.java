/*
 * When the popup is dismissed, clears the activity's pickerHelper and turns scrolling back on for
 * its scroll view, reaching the activity through the UserSearchCallback it holds.
 */
package com.fensaro.userRemarksModule;

import android.widget.PopupWindow;

class RemarksListPopupDismissListener implements PopupWindow.OnDismissListener {

    final UserSearchCallback holder;

    RemarksListPopupDismissListener(UserSearchCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onDismiss() {
        holder.activity.pickerHelper = null;
        holder.activity.scrollview.setScrollingEnabled(true);
    }

}
