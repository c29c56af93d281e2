package com.fensaro.announcement;

/**
 * Hides progress and only logs the error; no message reaches the user.
 */
class AnnouncementDetailsErrorListener implements e.a.a.s.a_2 {
    final AnnouncementViewDetailsActivity activity;

    AnnouncementDetailsErrorListener(AnnouncementViewDetailsActivity announcementViewDetailsActivity) {
        this.activity = announcementViewDetailsActivity ;
    }

    @Override // e.a.a.s.a_2
    public void a(e.a.a.x error) {
        this.activity.dismissProgress();
        error.printStackTrace();
    }
}
