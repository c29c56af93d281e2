/*
 * Opens the AudienceVisit screen from a discussion list row. It sends the row JSON's did value as
 * eventId and sets check and comment to true, leaving out the OpenForComment extra that the
 * details comment button adds.
 */
package com.fensaro.discussionModule;

import android.content.Intent;
import android.view.View;

import com.fensaro.calenderModule.AudienceVisit;

import org.json.JSONObject;

class DiscussionVisitClickListenerTwo implements View.OnClickListener {
    final DiscussionFragment.DiscussionAdapter outer;
    final JSONObject json;

    DiscussionVisitClickListenerTwo(DiscussionFragment.DiscussionAdapter discussionAdapter, JSONObject json) {
        this.outer = discussionAdapter;
        this.json = json;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        outer.fragment.startActivity(new Intent(outer.fragment.getActivity(), AudienceVisit.class).putExtra("eventId", json.optString("did")).putExtra("check", true).putExtra("comment", true));
    }
}
