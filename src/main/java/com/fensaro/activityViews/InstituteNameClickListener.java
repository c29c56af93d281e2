/*
 * Opens the web_url of a JSON item in a Chrome tab through InstituteName. optString gives an empty
 * string for a missing key, and any value that fails AppUtils.isNotEmpty does nothing.
 */
package com.fensaro.activityViews;

import android.view.View;

import com.fensaro.Utils.AppUtils;

import org.json.JSONObject;

class InstituteNameClickListener implements View.OnClickListener {
    final InstituteName name;
    final JSONObject object;

    InstituteNameClickListener(InstituteName name, JSONObject object) {
        this.name = name;
        this.object = object;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isNotEmpty(object.optString("web_url"))) {
            name.openChromeTab(object.optString("web_url"));
        }
    }
}
