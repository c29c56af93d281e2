/*
 * Volley success callback for saving statuses. It shows the success toast and closes the progress
 * dialog before looking at the response. A non-null response then returns RESULT_OK and finishes
 * the activity, while a null response adds an error toast and keeps the screen open.
 */
package com.fensaro.calenderModule.target;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.Response;
import com.fensaro.common.utils.CommonUtils;
import com.school365.csi.R;

import org.json.JSONObject;

class SaveStatusSuccessListener implements Response.Listener<JSONObject> {

    final TargetAudienceActivity activity;

    SaveStatusSuccessListener(TargetAudienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {

        Toast.makeText(activity, R.string.target_status_successully_updated, Toast.LENGTH_SHORT).show();
        CommonUtils.dismissProgressDialog();


        if (response != null) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            Toast.makeText(activity, R.string.something_wrong, Toast.LENGTH_SHORT).show();
        }
    }
}
