/*
 * Opens the AudienceVisit screen from a discussion list row. It passes the row's did as eventId
 * and sets check and comment to true, but does not set the OpenForComment extra that the details
 * comment button sets.
 */
package com.fensaro.discussionModule;

import android.content.Intent;
import android.view.View;

import com.fensaro.calenderModule.AudienceVisit;

import org.json.JSONObject;

class DiscussionVisitClickListener implements View.OnClickListener {
    final DiscussionFragment.DiscussionAdapter outer;
    final JSONObject json;

    DiscussionVisitClickListener(DiscussionFragment.DiscussionAdapter discussionAdapter, JSONObject json) {
        this.outer = discussionAdapter;
        this.json = json;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        outer.fragment.startActivity(new Intent(outer.fragment.getActivity(), AudienceVisit.class).putExtra("eventId", json.optString("did")).putExtra("check", true).putExtra("comment", true));
    }
}
