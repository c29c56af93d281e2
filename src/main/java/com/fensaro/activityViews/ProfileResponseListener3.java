/*
 * Handles the profile update reply: it dismisses the progress dialog and toasts the server's msg
 * whatever the status. On status 0 it first saves propic_path under the "pic111" preference key.
 */
package com.fensaro.activityViews;

import android.widget.Toast;

import com.fensaro.common.utils.CommonUtils;

import app.storage.prefs.PrefsHelper;
import org.json.JSONObject;

class ProfileResponseListener3 implements com.android.volley.Response.Listener<JSONObject> {
    final ProfileActivity activity;
    ProfileResponseListener3(ProfileActivity act) {
        activity = act;
    }

    @Override
    public void onResponse(JSONObject response) {

        CommonUtils.dismissProgressDialog();
        try {

            // getInt throws when status is missing or not numeric; the catch below only prints the
            // trace, so no toast appears in that case.
            if (response.getInt("status") == 0) {

                PrefsHelper.put("pic111", response.optString("propic_path"));
                PrefsHelper.commit();
                Toast.makeText(activity.activity4, response.optString("msg"), Toast.LENGTH_LONG).show();


            } else {
                Toast.makeText(activity.activity4, response.optString("msg"), Toast.LENGTH_LONG).show();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
