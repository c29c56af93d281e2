/*
 * Runnable posted by the user-count callback that tells the role-count adapter its data changed,
 * so the new counts are redrawn.
 */
package com.fensaro.announcement;

class AddAnnouncementRoleRefreshRunnable implements Runnable {
    final UserCountCallback outer;

    AddAnnouncementRoleRefreshRunnable(UserCountCallback userCountCallback) {
        this.outer = userCountCallback ;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.outer.activity.roleCountAdapter.notifyDataChanged();
    }
}
