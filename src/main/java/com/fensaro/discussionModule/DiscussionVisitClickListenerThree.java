/*
 * From the discussion details screen, starts AudienceVisit with the id value of the stored
 * discussion JSON as eventId. The check and comment extras are true and no OpenForComment extra is
 * set.
 */
package com.fensaro.discussionModule;

import android.content.Intent;
import android.view.View;

import com.fensaro.calenderModule.AudienceVisit;

import org.json.JSONObject;

class DiscussionVisitClickListenerThree implements View.OnClickListener {
    final DiscussionDetails details;
    final JSONObject json;

    DiscussionVisitClickListenerThree(DiscussionDetails discussionDetails, JSONObject json) {
        this.details = discussionDetails;
        this.json = json;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        details.startActivity(new Intent(details, AudienceVisit.class).putExtra("eventId", json.optString("id")).putExtra("check", true).putExtra("comment", true));
    }
}
