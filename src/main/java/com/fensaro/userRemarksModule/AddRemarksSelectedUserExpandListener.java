/*
 * Created by AddRemarksUserSelectListener when it expands the selected-user list. When the
 * animation ends, it scrolls nestedScrollViewSearchUser to lytExpandListSelectedUser.
 */
package com.fensaro.userRemarksModule;

import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;

// AnimationListener that scrolls the newly-expanded selected-user list into view.
class AddRemarksSelectedUserExpandListener implements AnimationUtils2.AnimationListener {
    /**
     * Only the parent's activity field is read, never the listener itself.
     */
    final AddRemarksUserSelectListener parent;
    AddRemarksSelectedUserExpandListener(AddRemarksUserSelectListener p) { this.parent = p; }
    @Override
    public void onFinish() {
        AddUserRemarksFacultyAdminActivity.scrollToView(parent.activity.nestedScrollViewSearchUser,
                parent.activity.lytExpandListSelectedUser);
    }
}
