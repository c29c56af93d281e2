/*
 * Handles the JSON reply to an event delete. Status 0 shows the server's msg, sets RESULT_OK and
 * closes EventDetails; any other status shows the common failure message.
 */
package com.fensaro.calenderModule;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.Response;
import com.fensaro.common.utils.CommonUtils;

import org.json.JSONObject;

class EventDeleteResponseListener implements Response.Listener<JSONObject> {
    final EventDetails details;
    EventDeleteResponseListener(EventDetails details) {
        this.details = details;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Progress is hidden first, whatever the status.
        CommonUtils.hideProgress();
        if (response.optInt("status") == 0) {
            Toast.makeText(details, response.optString("msg"), Toast.LENGTH_SHORT).show();
            details.setResult(Activity.RESULT_OK);
            details.finish();
        } else {
            CommonUtils.showFailureMessage(details);
        }
    }
}
