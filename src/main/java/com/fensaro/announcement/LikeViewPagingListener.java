package com.fensaro.announcement;

import com.fensaro.announcement.Utils.AnnouncementLikeViewDialog;

class LikeViewPagingListener implements AnnouncementLikeViewDialog.DismissCallback {
    final LikeViewResponseListener outer;

    LikeViewPagingListener(LikeViewResponseListener likeViewResponseListener) {
        this.outer = likeViewResponseListener ;
    }

    @Override // com.fensaro.announcement.Utils.AnnouncementLikeViewDialog.DismissCallback
    public void onDismissed() {
        LikeViewResponseListener likeViewResponseListener = this.outer;
        // Counter 1 marks a follow-up page, so the response appends instead of clearing. The
        // offset grows by the page size, e.g. 0, 10, 20.
        likeViewResponseListener.activity.likeCounter = 1;
        likeViewResponseListener.activity.likeUsersOffset = likeViewResponseListener.activity.likeUsersOffset + 10;
        likeViewResponseListener.activity.loadLikeUsers(likeViewResponseListener.announcementId, likeViewResponseListener.type, likeViewResponseListener.title);
    }
}
