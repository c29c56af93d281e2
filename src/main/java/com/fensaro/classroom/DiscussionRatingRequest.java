/*
 * Builds a Volley form-encoded string request that rates either a whole discussion or one comment.
 * The discussion id and user id come from the owning ClassDiscussionDetailActivity when Volley
 * asks for the params.
 */
package com.fensaro.classroom;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class DiscussionRatingRequest extends StringRequest {
    final ClassDiscussionDetailActivity activity;
    final String commentId;
    final String rating;
    final String type;

    DiscussionRatingRequest(ClassDiscussionDetailActivity classDiscussionDetailActivity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String type, String commentId, String rating) {
        super(method, url, listener, errorListener);
        this.activity = classDiscussionDetailActivity;
        this.type = type;
        this.commentId = commentId;
        this.rating = rating;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        HashMap hashMap = new HashMap();
        hashMap.put("Content-Type", "application/x-www-form-urlencoded");
        return hashMap;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        HashMap hashMap = new HashMap();
        // A type of "discussion" in any letter case sends the activity's discussion id and ignores
        // commentId; any other type sends commentId instead.
        if (this.type.equalsIgnoreCase("discussion")) {
            hashMap.put("discussion_id", this.activity.discussionId);
        } else {
            hashMap.put("comment_id", this.commentId);
        }
        // Both ids are read from the activity at the moment Volley builds the body.
        hashMap.put("user_id", this.activity.currentUserId);
        hashMap.put("rating", this.rating);
        return hashMap;
    }
}
