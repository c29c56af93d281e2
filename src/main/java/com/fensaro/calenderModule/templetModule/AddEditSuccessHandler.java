/*
 * Handles a successful add or edit response. It closes the progress dialog and logs the JSON. Only
 * when status is 0 does it show the server's msg, clear the title and description fields, set
 * RESULT_OK with an empty Intent and finish the activity.
 */
package com.fensaro.calenderModule.templetModule;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.fensaro.common.utils.CommonUtils;

import org.json.JSONObject;

class AddEditSuccessHandler implements com.android.volley.Response.Listener<JSONObject> {
    final AddEditTemplateActivity activity;

    AddEditSuccessHandler(AddEditTemplateActivity addEditTemplateActivity) {
        this.activity = addEditTemplateActivity;
    }

    @Override
    public void onResponse(JSONObject response) {
        CommonUtils.dismissProgressDialog();
        Log.i(AddEditTemplateActivity.TAG, "onResponse: >> " + response.toString());
        // optInt returns 0 when status is absent, so a reply with no status counts as success. Any
        // other status leaves the form open and filled, with no message shown.
        if (response.optInt("status") == 0) {
            Toast.makeText(this.activity.context, response.optString("msg"), Toast.LENGTH_SHORT).show();
            this.activity.descriptionEditText.setText("");
            this.activity.titleEditText.setText("");
            Intent intent = new Intent();
            this.activity.setResult(Activity.RESULT_OK, intent);
            this.activity.finish();
        }
    }
}
