/*
 * Parses a category list response into the owning fragment's topics, rebuilds its cities list from
 * the names of those topics, then hooks a search watcher onto the fragment's search box. Nothing
 * happens unless NetworkUtil.isValidResponse accepts the text, and a JSON parse failure only
 * prints a stack trace.
 */
package com.fensaro.classroom;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.fensaro.classroom.model.CategoryItem;
import com.fensaro.common.NetworkUtil;

class CategoryResponseListener implements com.android.volley.Response.Listener<String> {
    final ClassRoomListFragment owner;

    CategoryResponseListener( ClassRoomListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String response) {

        if (NetworkUtil.isValidResponse(response)) {

            try {
                JSONObject json = new JSONObject(response);
                JSONArray json_categories = json
                        .optJSONArray("cat");
                // optJSONArray returns null when "cat" is missing or is not an array, so no topics
                // are added, but cities is still rebuilt from the topics the fragment already
                // held.
                if (((json_categories != null))) {

                    for (int i = 0; i < json_categories.length(); i++) {
                        JSONObject json_data = json_categories.getJSONObject(i);
                        // Topics are appended, not replaced, so a second response adds to the
                        // existing list.
                        owner.topics.add(new CategoryItem(json_data));

                    }
                }
                owner.cities.clear();

                if (owner.topics.size() > 0) {
                    for (int i = 0; i < owner.topics.size(); i++) {
                        owner.cities.add(owner.topics.get(i).getName());
                    }

                }

                // This runs on every successful parse, so each response adds another watcher to
                // the same field.
                owner.searchInput.addTextChangedListener(new SearchTextWatcher3(this));


            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

    }
}
