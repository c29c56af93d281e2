/*
 * Merges keyword suggestions from the server into the activity's token list. For status 0 it walks
 * the info array, adds each keyword not already present and then refreshes the keyword view's
 * adapter.
 */
package com.fensaro.classroom;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.fensaro.classroom.model.ContactToken;
import com.fensaro.common.NetworkUtil;

class KeywordsResponseListener implements Response.Listener<String> {
    final CreateClassRoomActivity activity;

    KeywordsResponseListener(CreateClassRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        if (NetworkUtil.isNotEmpty(response))
            try {
                JSONObject json = new JSONObject(response);
                if (json.optInt("status") == 0) {
                    JSONArray info = json.optJSONArray("info");
                    // A missing or empty info array adds nothing, but the adapter refresh below
                    // still runs for status 0.
                    if ((info != null) && (info.length() > 0))
                        for (int i = 0; i < info.length(); i++) {
                            JSONObject item = info.optJSONObject(i);
                            String keyword = item.optString("keyword");
                            // Only add keywords that are not in the list yet
                            boolean found = false;
                            // Matching ignores case, so Math and math count as the same keyword.
                            // Tokens added earlier in this loop are already in the list, so a
                            // keyword repeated in one reply is added only once.
                            for (int k = 0; k < this.activity.keywordTokens.size(); k++) {
                                boolean matches = this.activity.keywordTokens.get(k).getName().equalsIgnoreCase(keyword);
                                if (matches) {
                                    found = true;
                                    break;
                                }

                            }

                            if (!found)
                                this.activity.keywordTokens.add(new ContactToken(keyword));
                        }

                    // If no adapter exists yet, the new tokens are only stored in the list and the
                    // view is not refreshed.
                    if (this.activity.personAdapter != null) {
                        this.activity.personAdapter.notifyDataSetChanged();
                        this.activity.keywordView.setAdapter(this.activity.personAdapter);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

    }
}
