/*
 * Like button listener for one row. Liking plays a short sound and reports the announcement id
 * with 1; unliking reports it with 0. Both report through the adapter's action listener along with
 * the row position.
 */
package com.fensaro.announcement.adapters;

import android.media.MediaPlayer;

import com.fensaro.announcement.UtilsLikeAnimation.LikeButton;
import com.fensaro.announcement.UtilsLikeAnimation.OnLikeListener;
import com.school365.csi.R;

class LikeAnimationListener implements OnLikeListener {
    final AdapterAnnouncementList adapter;
    final int position;

    LikeAnimationListener(AdapterAnnouncementList adapter, int position) {
        this.adapter = adapter;
        this.position = position ;
    }

    @Override
    public void onLiked(LikeButton likeButton) {

        MediaPlayer mp = MediaPlayer.create(adapter.activity, R.raw.like_main);
        // Each like creates its own MediaPlayer, which is released when playback completes.
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();

        adapter.actionListener.onIndexedAction(adapter.announcements.get(position).getAnnouncement_id(), 1, position);
    }

    @Override
    public void onUnliked(LikeButton likeButton) {
        adapter.actionListener.onIndexedAction(adapter.announcements.get(position).getAnnouncement_id(), 0, position);

    }
}
