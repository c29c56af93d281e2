/*
 * Volley string request that posts a user id together with the activity's class id as a
 * form-encoded body.
 */
package com.fensaro.discussionModule;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ClassMembersRequest extends StringRequest {
   final MemberListActivity activity;
   final String userId;
   
   ClassMembersRequest(MemberListActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String userId) {
      super(method, url, listener, errorListener);
      this.activity = activity;
      this.userId = userId;
   }

   @Override
   public Map<String, String> getHeaders() throws AuthFailureError {
      Map<String, String> headers = new HashMap<>();
      headers.put("Content-Type", "application/x-www-form-urlencoded");
      return headers;
   }

   @Override
   protected Map<String, String> getParams() throws AuthFailureError {
      Map<String, String> params = new HashMap<>();
      params.put("user_id", this.userId);
      params.put("class_id", this.activity.classId);
      return params;
   }
}
