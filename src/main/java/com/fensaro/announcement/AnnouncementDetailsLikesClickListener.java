/*
 * Click handler that opens the list of users who liked the shown announcement, starting from the
 * first page.
 */
package com.fensaro.announcement;

import android.view.View;

class AnnouncementDetailsLikesClickListener implements View.OnClickListener {
    final AnnouncementViewDetailsActivity activity;

    AnnouncementDetailsLikesClickListener(AnnouncementViewDetailsActivity announcementViewDetailsActivity) {
        this.activity = announcementViewDetailsActivity ;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Offset 0 and counter 0 mark a fresh first page, so the response replaces old users and
        // shows the dialog.
        this.activity.likeUsersOffset = 0;
        this.activity.likeCounter = 0;
        this.activity.loadLikeUsers(this.activity.announcementDetails.getAnnouncement_id(), "like", "Likes");
    }
}
