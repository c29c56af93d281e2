/*
 * A Volley success callback for a JSON request sent from the InstituteName screen. It reads the
 * activity's descriptionField and context fields directly, so both must be set before the request
 * is queued.
 */
package com.fensaro.activityViews;

import android.widget.Toast;

import com.android.volley.Response;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.common.utils.KeyboardUtils;

import org.json.JSONObject;

/**
 * Handles a successful response: clears the input and shows the returned message
 */
class ContactSuccessListener implements Response.Listener<JSONObject> {
    final InstituteName activity;

    ContactSuccessListener(InstituteName activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        CommonUtils.dismissProgressDialog();
        activity.descriptionField.setText("");
        KeyboardUtils.hideKeyboard(activity.context);
        // optString returns an empty string when the response has no msg key, so in that case the
        // toast shows blank text.
        Toast.makeText(activity.context, response.optString("msg"), Toast.LENGTH_SHORT).show();
    }
}
