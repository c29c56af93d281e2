/*
 * Volley JSON listener that only writes the whole response to the Android info log under the
 * fragment's TAG; the response is neither stored nor shown.
 */
package com.fensaro.classroom.discussion;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONObject;

class ResponseLogListener implements Response.Listener<JSONObject> {
    final DiscussionFragment owner;

    ResponseLogListener(DiscussionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject response) {
        String responseText = response.toString();
        Log.i(DiscussionFragment.TAG, "onResponse: response >> " + responseText);
    }
}
