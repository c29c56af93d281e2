package com.fensaro.announcement.UtilsLikeAnimation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.school365.csi.R;

/**
 * The thumb that likes an announcement: blue when liked, grey when not. A tap turns it over, with
 * a short bounce when it becomes liked, and tells the OnLikeListener. setLiked only shows a state
 * and tells no one; a disabled button ignores taps.
 */
public class LikeButton extends AppCompatImageView implements View.OnClickListener {

    private boolean liked;
    private OnLikeListener likeListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.ic_like_gray);
        setOnClickListener(this);
    }

    public void setOnLikeListener(OnLikeListener likeListener) {
        this.likeListener = likeListener;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        setImageResource(liked ? R.drawable.ic_like_blue : R.drawable.ic_like_gray);
    }

    public boolean isLiked() {
        return liked;
    }

    @Override
    public void onClick(View view) {
        if (!isEnabled()) {
            return;
        }
        setLiked(!liked);
        if (liked) {
            animate().scaleX(1.3f).scaleY(1.3f).setDuration(120)
                    .withEndAction(() -> animate().scaleX(1f).scaleY(1f).setDuration(120).start()).start();
        }
        if (likeListener == null) {
            return;
        }
        if (liked) {
            likeListener.onLiked(this);
        } else {
            likeListener.onUnliked(this);
        }
    }
}
