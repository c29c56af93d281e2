package com.fensaro.announcement.UtilsLikeAnimation;

/**
 * Told when the user turns a LikeButton on (onLiked) or off (onUnliked) with a tap.
 */
public interface OnLikeListener {
    void onLiked(LikeButton likeButton);

    void onUnliked(LikeButton likeButton);
}
