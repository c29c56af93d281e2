/*
 * Merges keywords from a server response into the controller's persons token list. A keyword is
 * skipped if it is already present, ignoring case. The adapter is then refreshed and reattached to
 * the token completion view. Only a non-empty response whose status is 0 is used. A body that is
 * not valid JSON fails in the JSONObject constructor, so the exception is printed and the list
 * stays unchanged.
 */
package com.fensaro.classroom;

import com.android.volley.Response;
import com.fensaro.classroom.model.ContactToken;
import com.fensaro.common.NetworkUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CategoryKeywordLoadListener implements Response.Listener<String> {
    final ClassSearchController owner;

    CategoryKeywordLoadListener(ClassSearchController controller) {
        this.owner = controller;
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
                            // New tokens join the same list that is searched, so duplicates inside
                            // one response are also dropped. For example, keywords Math, math and
                            // Art against an empty list add only Math and Art.
                            boolean found = false;
                            int j = 0;
                            while (true) {
                                if (j >= this.owner.persons.size()) {
                                    break;
                                } else if (this.owner.persons.get(j).getKeyword().equalsIgnoreCase(keyword)) {
                                    found = true;
                                    break;
                                } else {
                                    j++;
                                }
                            }
                            if (!found) {
                                this.owner.persons.add(new ContactToken(keyword));
                            }
                        }
                    }
                    // Tokens are added even when the adapter does not exist yet, but then no view
                    // is updated.
                    if (this.owner.personAdapter != null) {
                        this.owner.personAdapter.notifyDataSetChanged();
                        this.owner.tokenCompletionView.setAdapter(this.owner.personAdapter);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
