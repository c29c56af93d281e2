/*
 * Ticks the show-audience box and then disables it, leaving it ticked where the user cannot change
 * it. It is a Runnable so it can be posted.
 */
package com.fensaro.announcement;

class ShowAudienceRunnable implements Runnable {
    final AddAnnouncementActivity activity;

    ShowAudienceRunnable(AddAnnouncementActivity instance) {
        this.activity = instance;
    }

    @Override
    public void run() {
        activity.cbShowAudience.setChecked(true);
        activity.cbShowAudience.setEnabled(false);
    }
}
