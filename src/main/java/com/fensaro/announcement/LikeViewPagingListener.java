package com.fensaro.announcement;

import com.fensaro.announcement.Utils.AnnouncementLikeViewDialog;

class LikeViewPagingListener implements AnnouncementLikeViewDialog.DismissCallback {
    final LikeViewResponseListener outer;

    LikeViewPagingListener(LikeViewResponseListener likeViewResponseListener) {
        this.outer = likeViewResponseListener ;
    }

    @Override // com.fensaro.announcement.Utils.AnnouncementLikeViewDialog.DismissCallback
    public void onDismissed() {
        // Counter 1 marks a follow-up page, so the response appends instead of clearing. The
        // offset grows by the page size, e.g. 0, 10, 20.
        this.outer.activity.likeCounter = 1;
        this.outer.activity.likeUsersOffset = this.outer.activity.likeUsersOffset + 10;
        this.outer.activity.loadLikeUsers(this.outer.announcementId, this.outer.type, this.outer.title);
    }
}
