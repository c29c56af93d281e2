/*
 * Volley error callback for comment-adapter requests that takes no action when a request fails.
 */
package com.fensaro.discussionModule;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DiscussionErrorListener implements Response.ErrorListener {
   final DiscussionDetails.CommentAdapter adapter;
   
   DiscussionErrorListener(DiscussionDetails.CommentAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public void onErrorResponse(VolleyError error) {
   }
}
