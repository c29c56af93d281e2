/*
 * Click handler that opens the list of users who viewed the shown announcement, starting from the
 * first page.
 */
package com.fensaro.announcement;

import android.view.View;

class AnnouncementDetailsViewsClickListener implements View.OnClickListener {
    final AnnouncementViewDetailsActivity activity;

    AnnouncementDetailsViewsClickListener(AnnouncementViewDetailsActivity announcementViewDetailsActivity) {
        this.activity = announcementViewDetailsActivity ;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Resetting offset and counter to 0 makes the response replace earlier users and open the
        // dialog; type view and title Views are passed on.
        this.activity.likeUsersOffset = 0;
        this.activity.likeCounter = 0;
        this.activity.loadLikeUsers(this.activity.announcementDetails.getAnnouncement_id(), "view", "Views");
    }
}
