/*
 * Parses the "cat" array of a response into CategoryItem objects and appends them to
 * pendingClasses. It then rebuilds cityNames from the name of every entry in pendingClasses and
 * attaches a SearchTextWatcher to the search field.
 */
package com.fensaro.classroom;

import com.android.volley.Response;
import com.fensaro.classroom.model.CategoryItem;
import com.fensaro.common.NetworkUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CategoryLoadListener implements Response.Listener<String> {
    final ClassSearchController owner;

    CategoryLoadListener(ClassSearchController controller) {
        this.owner = controller;
    }

    @Override
    public void onResponse(String response) {
        if (NetworkUtil.isNotEmpty(response)) {
            try {
                JSONArray categories = new JSONObject(response).optJSONArray("cat");
                if (categories != null) {
                    for (int i = 0; i < categories.length(); i++) {
                        // pendingClasses is not cleared first, so a second response keeps the
                        // earlier items and cityNames then lists the names from both.
                        this.owner.pendingClasses.add(new CategoryItem(categories.getJSONObject(i)));
                    }
                }
                this.owner.cityNames.clear();
                if (this.owner.pendingClasses.size() > 0) {
                    for (int i = 0; i < this.owner.pendingClasses.size(); i++) {
                        this.owner.cityNames.add(this.owner.pendingClasses.get(i).getName());
                    }
                }
                // A new watcher is added for each response that parses. The watcher reaches the
                // controller through this listener's owner field.
                this.owner.searchAutoComplete.addTextChangedListener(new SearchTextWatcher(this));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
