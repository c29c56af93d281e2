/*
 * Success listener for a comment-like request that only logs the server's JSON reply under the
 * DiscussionDetails tag.
 */
package com.fensaro.discussionModule;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONObject;

class CommentLikeResponseListener implements Response.Listener<JSONObject> {
   final DiscussionDetails.CommentAdapter details;
   
   CommentLikeResponseListener(DiscussionDetails.CommentAdapter details) {
      this.details = details;
   }

   @Override
   public void onResponse(JSONObject response) {
      Log.i(DiscussionDetails.TAG, "onResponse: Comment like >> " + response);
   }
}
