/*
 * Reacts to the like button on the announcement details screen: liking plays a short sound and
 * sends a like request, unliking sends the matching request. The state goes through the activity's
 * pageIndex field, 1 for liked and 0 for unliked, which is set before likeAnnouncement reads it.
 */
package com.fensaro.announcement;

import android.media.MediaPlayer;

import com.fensaro.announcement.UtilsLikeAnimation.LikeButton;
import com.fensaro.announcement.UtilsLikeAnimation.OnLikeListener;
import com.school365.csi.R;

class AnnouncementLikeButtonListener implements OnLikeListener {
    final AnnouncementViewDetailsActivity activity;

    AnnouncementLikeButtonListener(AnnouncementViewDetailsActivity announcementViewDetailsActivity) {
        this.activity = announcementViewDetailsActivity ;
    }

    @Override // com.fensaro.announcement.UtilsLikeAnimation.OnLikeListener
    public void onLiked(LikeButton likeButton) {
        MediaPlayer mediaPlayer = MediaPlayer.create(this.activity.context, R.raw.like_main);
        // The player releases itself when the sound ends, so each like creates a fresh player that
        // frees its resources on completion.
        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        mediaPlayer.start();
        this.activity.pageIndex = 1;
        this.activity.likeAnnouncement(this.activity.announcementDetails.getAnnouncement_id(), this.activity.pageIndex);
    }

    @Override // com.fensaro.announcement.UtilsLikeAnimation.OnLikeListener
    public void onUnliked(LikeButton likeButton) {
        this.activity.pageIndex = 0;
        this.activity.likeAnnouncement(this.activity.announcementDetails.getAnnouncement_id(), this.activity.pageIndex);
    }
}
