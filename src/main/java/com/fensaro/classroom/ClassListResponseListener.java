/*
 * Parses the class list response and updates ClassRoomListFragment's views. The body is JSON with
 * a numeric status. Status 0 appends each object in the info array to searchResults as a ClassItem
 * and installs a new adapter. Status 101 hides the list and shows the server's msg text, and any
 * other status changes nothing further. Malformed JSON is only printed.
 */
package com.fensaro.classroom;

import android.view.View;

import com.fensaro.classroom.model.ClassItem;
import com.fensaro.common.NetworkUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ClassListResponseListener implements com.android.volley.Response.Listener<String> {
    final ClassRoomListFragment fragment;

    ClassListResponseListener(ClassRoomListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        this.fragment.progressBar.setVisibility(View.GONE);
        if (NetworkUtil.isNotEmpty(response)) {
            // The close-search button is shown for any non-empty body, before the status is
            // checked.
            this.fragment.closeSearchButton.setVisibility(View.VISIBLE);
            JSONObject parentObj = null;
            try {
                parentObj = new JSONObject(response);
                switch (parentObj.optInt("status")) {
                    case 0:
                        this.fragment.classList.setVisibility(View.VISIBLE);
                        this.fragment.noResponseText.setVisibility(View.GONE);
                        try {
                            JSONArray dataArr = parentObj.optJSONArray("info");
                            if (dataArr != null) {
                                for (int i = 0; i < dataArr.length(); i++) {
                                    // Items are appended, not replaced, so results from earlier
                                    // responses stay in searchResults unless the fragment clears
                                    // it. A malformed element stops the loop, which keeps the
                                    // items parsed so far but installs no adapter.
                                    this.fragment.searchResults.add(new ClassItem(dataArr.getJSONObject(i)));
                                }
                            }
                            this.fragment.progressBar.setVisibility(View.GONE);
                            // With zero results the existing adapter is left in place.
                            if (this.fragment.searchResults.size() > 0) {
                                this.fragment.classList.setAdapter(this.fragment.new ClassRoomAdapter(this.fragment.context, this.fragment.searchResults));
                                return;
                            }
                            return;
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                    // Status 101 is the server's no-results case: the list becomes INVISIBLE,
                    // keeping its layout space, and the text view shows the server message.
                    case 101:
                        this.fragment.classList.setVisibility(View.INVISIBLE);
                        this.fragment.noResponseText.setVisibility(View.VISIBLE);
                        this.fragment.noResponseText.setText(parentObj.optString("msg"));
                        return;
                    default:
                        return;
                }
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
    }
}
