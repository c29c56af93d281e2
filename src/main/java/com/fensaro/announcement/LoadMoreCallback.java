package com.fensaro.announcement;

import com.fensaro.announcement.Utils.AnnouncementLikeViewDialog;

/**
 * Runs when the like-users dialog asks for more. It requests the same announcement and type with
 * the same tag.
 */
class LoadMoreCallback implements AnnouncementLikeViewDialog.DismissCallback {
    final LikeListingCallback owner;

    LoadMoreCallback(LikeListingCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onDismissed() {
        // Marks the load as silent so results append with no empty message. The offset steps by
        // the page size, 10.
        owner.activity.silentLoadFlag = 1;
        owner.activity.likeListOffset += 10;
        owner.activity.loadLikeUsers(owner.announcementId, owner.likeType, owner.tag);
    }
}
