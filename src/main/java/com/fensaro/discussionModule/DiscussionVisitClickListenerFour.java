/*
 * Opens the AudienceVisit screen from the discussion details screen. It uses the id field of the
 * given discussion JSON as eventId, sets check and comment to true, and sets no OpenForComment
 * extra.
 */
package com.fensaro.discussionModule;

import android.content.Intent;
import android.view.View;

import com.fensaro.calenderModule.AudienceVisit;

import org.json.JSONObject;

class DiscussionVisitClickListenerFour implements View.OnClickListener {
    final DiscussionDetails details;
    final JSONObject json;

    DiscussionVisitClickListenerFour(DiscussionDetails discussionDetails, JSONObject json) {
        this.details = discussionDetails;
        this.json = json;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        details.startActivity(new Intent(details, AudienceVisit.class).putExtra("eventId", json.optString("id")).putExtra("check", true).putExtra("comment", true));
    }
}
