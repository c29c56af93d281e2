/*
 * Opens the AudienceVisit screen for the current discussion in comment mode. It forwards this
 * screen's discussionId extra as eventId and sets the check, OpenForComment and comment extras to
 * true.
 */
package com.fensaro.discussionModule;

import android.content.Intent;
import android.view.View;

import com.fensaro.calenderModule.AudienceVisit;

class DiscussionCommentClickListener implements View.OnClickListener {
    final DiscussionDetails details;

    DiscussionCommentClickListener(DiscussionDetails discussionDetails) {
        this.details = discussionDetails;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        details.startActivity(new Intent(details, AudienceVisit.class).putExtra("eventId", details.getIntent().getStringExtra("discussionId")).putExtra("check", true).putExtra("OpenForComment", true).putExtra("comment", true));
    }
}
