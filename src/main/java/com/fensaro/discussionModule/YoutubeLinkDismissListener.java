/*
 * Dialog button handler that only closes the dialog, so the YouTube link screen stays open with
 * its input.
 */
package com.fensaro.discussionModule;

import android.content.DialogInterface;

class YoutubeLinkDismissListener implements DialogInterface.OnClickListener {

    final AddYoutubeVideoLinkActivity activity;

    YoutubeLinkDismissListener(AddYoutubeVideoLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        dialog.dismiss();
    }
}
