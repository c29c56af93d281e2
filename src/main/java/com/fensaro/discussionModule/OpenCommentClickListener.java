/*
 * Opens the AudienceVisit screen in comment mode for the post at a list position. It looks up the
 * post's "did" from the adapter's items at click time and sets check, OpenForComment and comment
 * to true.
 */
package com.fensaro.discussionModule;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fensaro.calenderModule.AudienceVisit;

class OpenCommentClickListener implements View.OnClickListener {
   final DiscussionFragment.DiscussionAdapter adapter;
   final int position;
   
   OpenCommentClickListener(DiscussionFragment.DiscussionAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      Fragment fragment = this.adapter.fragment;
      // The item is fetched by position when clicked, so it reflects the adapter's current JSON
      // array rather than the post captured at bind time.
      fragment.startActivity((new Intent(fragment.getActivity(), AudienceVisit.class)).putExtra("eventId", this.adapter.items.optJSONObject(this.position).optString("did")).putExtra("check", true).putExtra("OpenForComment", true).putExtra("comment", true));
   }
}
