/*
 * Finishes the YoutubeViewPlayerActivity it was given when the view it is attached to is clicked,
 * closing the player screen.
 */
package com.fensaro.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final YoutubeViewPlayerActivity activity;

    CloseClickListener(YoutubeViewPlayerActivity youtubeViewPlayerActivity) {
        this.activity = youtubeViewPlayerActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
