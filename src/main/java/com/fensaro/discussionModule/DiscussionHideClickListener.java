/*
 * Closes the options popup first, then toggles the discussion's watchlist state through the
 * details screen.
 */
package com.fensaro.discussionModule;

import android.view.View;

class DiscussionHideClickListener implements View.OnClickListener {
    final DiscussionDetails details;

    DiscussionHideClickListener(DiscussionDetails discussionDetails) {
        this.details = discussionDetails;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        details.optionsPopup.dismiss();
        details.toggleWatchlist();
    }
}
