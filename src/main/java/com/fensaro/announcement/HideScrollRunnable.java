/*
 * Disables scrolling of activity.nestedScrollView through AppUtils.setScrollEnabled, wrapped as a
 * Runnable so it can be posted.
 */
package com.fensaro.announcement;

import com.fensaro.Utils.AppUtils;

class HideScrollRunnable implements Runnable {
    final AddAnnouncementActivity activity;

    HideScrollRunnable(AddAnnouncementActivity instance) {
        this.activity = instance;
    }

    @Override
    public void run() {
        AppUtils.setScrollEnabled(activity.nestedScrollView, false);
    }
}
