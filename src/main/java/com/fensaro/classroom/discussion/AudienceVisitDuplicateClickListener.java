/*
 * On click, starts AudienceVisit from the adapter's owning fragment, sending the event's "did" as
 * "eventId" with the "check" and "comment" extras set to true.
 */
package com.fensaro.classroom.discussion;

import android.content.Intent;
import android.view.View;

import com.fensaro.calenderModule.AudienceVisit;

import org.json.JSONObject;

class AudienceVisitDuplicateClickListener implements View.OnClickListener {
    final DiscussionFragment.DiscussionAdapter holder;
    final JSONObject event;

    AudienceVisitDuplicateClickListener(DiscussionFragment.DiscussionAdapter ctx, JSONObject event) {
        holder = ctx;
        this.event = event;
    }

    @Override
    public void onClick(View v) {
        // optString gives an empty string when "did" is absent, so the activity still starts, with
        // an empty event id.
        holder.owner.startActivity(new Intent(holder.owner.getActivity(), AudienceVisit.class)
                .putExtra("eventId", event.optString("did"))
                .putExtra("check", true).putExtra("comment", true));
    }
}
