/*
 * Merges keywords from a server response into the fragment's members token list. A keyword is
 * skipped if it is already present, ignoring case. Only a non-empty response whose status is 0 is
 * used. A body that is not valid JSON fails in the JSONObject constructor, so the exception is
 * printed and members stays unchanged.
 */
package com.fensaro.classroom;

import com.android.volley.Response;
import com.fensaro.classroom.model.ContactToken;
import com.fensaro.common.NetworkUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ClassKeywordLoadListener implements Response.Listener<String> {
    final ClassRoomListFragment owner;

    ClassKeywordLoadListener(ClassRoomListFragment classRoomListFragment) {
        this.owner = classRoomListFragment;
    }

    @Override
    public void onResponse(String response) {
        if (NetworkUtil.isNotEmpty(response)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // optInt returns 0 when status is missing, so a response without a status field is
                // handled like a status 0 response.
                if (jsonObject.optInt("status") == 0) {
                    JSONArray keywords = jsonObject.optJSONArray("info");
                    if (keywords != null && keywords.length() > 0) {
                        for (int i = 0; i < keywords.length(); i++) {
                            String keyword = keywords.optJSONObject(i).optString("keyword");
                            // New tokens join the list being searched, so duplicates within one
                            // response are dropped too. For example, keywords Art, ART and Music
                            // against a list already holding art add only Music.
                            boolean found = false;
                            int j = 0;
                            while (true) {
                                if (j >= this.owner.members.size()) {
                                    break;
                                } else if (this.owner.members.get(j).getKeyword().equalsIgnoreCase(keyword)) {
                                    found = true;
                                    break;
                                } else {
                                    j++;
                                }
                            }
                            if (!found) {
                                this.owner.members.add(new ContactToken(keyword));
                            }
                        }
                    }
                    // Refreshed and attached to tokenView only once tokenAdapter exists.
                    if (this.owner.tokenAdapter != null) {
                        this.owner.tokenAdapter.notifyDataSetChanged();
                        this.owner.tokenView.setAdapter(this.owner.tokenAdapter);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
