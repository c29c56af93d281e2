/*
 * Click listener that turns the video id into a YouTube watch URL and fires a VIEW intent for it,
 * so the system picks the handling app.
 */
package app.player.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the current video on YouTube (its app or the browser).
 */
class YoutubeButtonListener implements View.OnClickListener {
    final DefaultPlayerUi playerUi;
    final String videoId;

    YoutubeButtonListener(DefaultPlayerUi playerUi, String videoId) {
        this.playerUi = playerUi;
        this.videoId = videoId;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + videoId));
        // NEW_TASK lets the start succeed even when the view's context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        view.getContext().startActivity(intent);
    }
}
