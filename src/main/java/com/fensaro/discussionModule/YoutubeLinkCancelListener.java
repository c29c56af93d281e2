/*
 * Dialog button handler that abandons the YouTube link screen. It reports RESULT_CANCELED,
 * finishes the activity and closes the dialog.
 */
package com.fensaro.discussionModule;

import android.app.Activity;
import android.content.DialogInterface;

class YoutubeLinkCancelListener implements DialogInterface.OnClickListener {

    final AddYoutubeVideoLinkActivity activity;

    YoutubeLinkCancelListener(AddYoutubeVideoLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The result is set before finish() so the caller receives the cancellation.
        this.activity.setResult((Activity.RESULT_CANCELED));
        this.activity.finish();
        dialog.cancel();
        dialog.dismiss();
    }
}
