/*
 * Dialog button handler that abandons the add-discussion screen. It reports RESULT_CANCELED to the
 * caller, finishes the activity and then closes the dialog.
 */
package com.fensaro.discussionModule;

import android.app.Activity;
import android.content.DialogInterface;

class AddDiscussionCancelListener implements DialogInterface.OnClickListener {

    final AddDiscussion discussion;

    AddDiscussionCancelListener(AddDiscussion discussion) {
        this.discussion = discussion;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The result is set before finish() so that the caller receives the cancellation.
        this.discussion.setResult(Activity.RESULT_CANCELED);
        this.discussion.finish();
        dialog.cancel();
        dialog.dismiss();
    }
}
