/*
 * Click handler that opens AudienceVisit from the comment adapter's activity. It passes the item's
 * "cid" as the eventId, with check true and comment false.
 */
package com.fensaro.discussionModule;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fensaro.calenderModule.AudienceVisit;

import org.json.JSONObject;

class AudienceVisitClickListener implements View.OnClickListener {
   final DiscussionDetails.CommentAdapter details;
   final JSONObject item;
   
   AudienceVisitClickListener(DiscussionDetails.CommentAdapter details, JSONObject item) {
      this.details = details;
      this.item = item;
   }

   @Override
   public void onClick(View view) {
      Activity activity = this.details.activity;
      // The extras are built at click time from the captured item, so later edits to that
      // JSONObject are reflected.
      activity.startActivity((new Intent(activity, AudienceVisit.class)).putExtra("eventId", this.item.optString("cid")).putExtra("check", true).putExtra("comment", false));
   }
}
