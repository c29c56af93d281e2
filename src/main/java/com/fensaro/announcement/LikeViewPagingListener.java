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
        // offset grows by 20, e.g. 0, 20, 40.
        likeViewResponseListener.activity.likeCounter = 1;
        likeViewResponseListener.activity.likeUsersOffset = likeViewResponseListener.activity.likeUsersOffset + 20;
        LikeViewResponseListener likeViewResponseListener2 = this.outer;
        likeViewResponseListener2.activity.loadLikeUsers(likeViewResponseListener2.announcementId, likeViewResponseListener2.type, likeViewResponseListener2.title);
    }
}
