/*
 * Handles the drawer's logout reply: the progress dialog is always dismissed, and only a status of
 * "0" clears the stored session, refreshes the local database and finishes the drawer activity.
 */
package com.fensaro.activityViews;

import org.json.JSONObject;

import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.common.utils.CommonUtils;

class DrawerLogoutResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final DrawerActivity activity;
    DrawerLogoutResponseListener(DrawerActivity act)
    {
        activity = act;
    }
    @Override
    public void onResponse(JSONObject response) {
        CommonUtils.dismissProgressDialog();
        if (response.optString("status").equalsIgnoreCase("0")) {
            activity.userInfoHelper.clearSession();
            DatabaseUtils utils = new DatabaseUtils();
            utils.refreshDatabase();
            activity.finish();
        }
    }
}
