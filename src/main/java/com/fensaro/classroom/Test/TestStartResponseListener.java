/*
 * Handles the test-start response: on status 1 it closes the fragment's dialog, stores the
 * questions and test details in PrefsHelper, commits, and launches RightDrawerActivity for a
 * result with request code 1. Any other status shows a toast; a null response only hides the
 * progress dialog.
 */
package com.fensaro.classroom.Test;

import android.content.Intent;
import android.widget.Toast;

import com.fensaro.common.utils.CommonUtils;
import com.school365.csi.R;

import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
class TestStartResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final TestStartClickListener owner;

    TestStartResponseListener(TestStartClickListener testStartClickListener) {
        owner = testStartClickListener;
    }

    public void onResponse(JSONObject response) {
        CommonUtils.hideProgressDialog();
        if (response != null) {
            if (response.optInt("status") == 1) {
                if (owner.fragment.dialog != null && owner.fragment.dialog.isShowing())
                    owner.fragment.dialog.dismiss();
                PrefsHelper.put("rescore", false);

                PrefsHelper.put("test_questions", response.optJSONArray("info").toString());
                PrefsHelper.put("test_duration", owner.test.optInt("test_duration"));
                PrefsHelper.put("test_name", owner.test.optString("test_name"));
                PrefsHelper.put("test_id", owner.test.optString("test_id"));
                PrefsHelper.put("test_given", 0);
                // owner.startTime must be a decimal integer string, otherwise Integer.valueOf
                // throws before the commit.
                PrefsHelper.put("in_time", Integer.valueOf(owner.startTime).intValue());
                // Keeps only the part of test_date before its first space and appends
                // actual_end_time, so the stored value is the date followed by the end time.
                PrefsHelper.put("test_end_time", owner.test.optString("test_date").split(" ")[0] + " " + owner.test.optString("actual_end_time"));
                // Committing before the launch matters: RightDrawerActivity reads test_questions
                // and test_duration in onCreate.
                PrefsHelper.commit();

                Intent intent = new Intent(owner.activity, RightDrawerActivity.class);
                owner.activity.startActivityForResult(intent, 1);
            } else {
                Toast.makeText(owner.activity, R.string.question_not_available, Toast.LENGTH_LONG).show();
            }
        }
    }
}
