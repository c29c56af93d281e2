/*
 * Click handler that expands the app bar of the discussion details screen.
 */
package com.fensaro.discussionModule;

import android.view.View;

class ExpandAppBarClickListener implements View.OnClickListener {

    final DiscussionDetails details;

    ExpandAppBarClickListener(DiscussionDetails details) {
        this.details = details;
    }

    @Override
    public void onClick(View v) {
        details.appBar.setExpanded(true);
    }
}
