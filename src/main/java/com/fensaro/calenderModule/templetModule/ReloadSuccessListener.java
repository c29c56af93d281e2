/*
 * Handles the reply to a reload request. On status 0 it clears needsRefresh, empties both lists
 * and calls fetchTemplates(true), so the list is rebuilt from the first page. Any other status
 * leaves the lists as they are. The dialog, when one was passed, is closed whatever the status.
 */
package com.fensaro.calenderModule.templetModule;

import android.app.ProgressDialog;
import android.util.Log;

import org.json.JSONObject;

class ReloadSuccessListener implements com.android.volley.Response.Listener<JSONObject> {
    final ProgressDialog dialog;
    final TemplateListingActivity activity;

    ReloadSuccessListener(TemplateListingActivity templateListingActivity, ProgressDialog progressDialog) {
        this.activity = templateListingActivity;
        this.dialog = progressDialog;
    }

    @Override
    public void onResponse(JSONObject answerlistrersponse) {
        Log.i(TemplateListingActivity.TAG, "onResponse: >> " + answerlistrersponse.toString());
        if (answerlistrersponse.optInt("status") == 0) {

            // On status 0 both lists are emptied before fetchTemplates runs, because list responses
            // append to them.
            activity.needsRefresh = false;
            activity.templates.clear();
            activity.filteredTemplates.clear();
            activity.fetchTemplates(true);
        }

        // A null dialog means none was shown, so the check prevents a dismiss on null.
        if (this.dialog != null) {
            this.dialog.dismiss();
        }

    }
}
