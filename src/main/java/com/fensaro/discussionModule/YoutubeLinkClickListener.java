/*
 * Submit button of the YouTube link screen. The API is called only when the inputs pass
 * validation.
 */
package com.fensaro.discussionModule;

import android.view.View;

class YoutubeLinkClickListener implements View.OnClickListener {

    final AddYoutubeVideoLinkActivity activity;

    YoutubeLinkClickListener(AddYoutubeVideoLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateInputs()) {
            activity.callAddYoutubeLinkApi();
        }
    }
}
