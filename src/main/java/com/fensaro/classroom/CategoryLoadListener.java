package com.fensaro.classroom;

import com.android.volley.Response;
import com.fensaro.classroom.model.CategoryItem;
import com.fensaro.common.NetworkUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Appends categories from the reply to pendingClasses and rebuilds cityNames from the whole list.
 */
class CategoryLoadListener implements Response.Listener<String> {
    final ClassSearchController owner;

    CategoryLoadListener(ClassSearchController classListFragment) {
        this.owner = classListFragment;
    }

    @Override
    public void onResponse(String str) {
        if (NetworkUtil.isNotEmpty(str)) {
            try {
                JSONArray optJSONArray = new JSONObject(str).optJSONArray("cat");
                // pendingClasses is never cleared here, so each reply adds to what earlier replies
                // loaded.
                if (optJSONArray != null) {
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        // getJSONObject throws for an element that is not an object. The catch
                        // then skips rebuilding cityNames.
                        this.owner.pendingClasses.add(new CategoryItem(optJSONArray.getJSONObject(i)));
                    }
                }
                // cityNames is cleared and refilled so it always mirrors pendingClasses in the
                // same order.
                this.owner.cityNames.clear();
                if (this.owner.pendingClasses.size() > 0) {
                    for (int i2 = 0; i2 < this.owner.pendingClasses.size(); i2++) {
                        this.owner.cityNames.add(this.owner.pendingClasses.get(i2).getName());
                    }
                }
                // Each reply attaches another SearchTextWatcher, and earlier ones stay attached.
                this.owner.searchAutoComplete.addTextChangedListener(new SearchTextWatcher(this));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
