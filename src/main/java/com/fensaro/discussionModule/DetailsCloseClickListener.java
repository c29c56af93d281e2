/*
 * Close button of the institute dialog. It closes the dialog and leaves the details screen.
 */
package com.fensaro.discussionModule;

import android.view.View;

class DetailsCloseClickListener implements View.OnClickListener {

    final DiscussionDetails details;

    DetailsCloseClickListener(DiscussionDetails details) {
        this.details = details;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed before finish() so it does not outlive the activity's window.
        details.instituteDialog.dismiss();

        details.finish();
    }
}
