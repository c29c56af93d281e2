/*
 * Opens the AudienceVisit screen for one event on click, passing the event's "did" value as
 * "eventId" and setting the "check" and "comment" extras to true.
 */
package com.fensaro.classroom.discussion;

import android.content.Intent;
import android.view.View;

import com.fensaro.calenderModule.AudienceVisit;

import org.json.JSONObject;

class AudienceVisitClickListener implements View.OnClickListener {
    /**
     * Adapter whose owning fragment launches the activity.
     */
    final DiscussionFragment.DiscussionAdapter holder;
    final JSONObject event;

    AudienceVisitClickListener(DiscussionFragment.DiscussionAdapter ctx, JSONObject event) {
        holder = ctx;
        this.event = event;
    }

    @Override
    public void onClick(View v) {
        holder.owner.startActivity(new Intent(holder.owner.getActivity(), AudienceVisit.class)
                .putExtra("eventId", event.optString("did"))
                .putExtra("check", true).putExtra("comment", true));
    }
}
