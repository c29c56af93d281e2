package com.fensaro.classroom.Test;

import android.content.Intent;
import android.widget.Toast;

import com.fensaro.common.utils.CommonUtils;
import com.school365.csi.R;

import org.json.JSONObject;

/**
 * Status 1 stores the test data and starts RightDrawerActivity with request code 1. Any other
 * status shows "question not available". A null response only hides the progress dialog.
 */
class TestStartResponseListener implements e.a.a.s.b_2<JSONObject> {
    final TestStartClickListener owner;

    TestStartResponseListener(TestStartClickListener testStartClickListener) {
        owner = testStartClickListener;
    }

    public void a(JSONObject response) {
        CommonUtils.hideProgressDialog();
        if (response != null) {
            if (response.optInt("status") == 1) {
                if (owner.fragment.dialog != null && owner.fragment.dialog.isShowing())
                    owner.fragment.dialog.dismiss();
                e.j.a.a_2.b("rescore", false);

                // "info" must be an array, otherwise optJSONArray returns null and toString
                // throws.
                e.j.a.a_2.b("test_questions", response.optJSONArray("info").toString());
                e.j.a.a_2.b("test_duration", owner.test.optInt("test_duration"));
                e.j.a.a_2.b("test_name", owner.test.optString("test_name"));
                e.j.a.a_2.b("test_id", owner.test.optString("test_id"));
                e.j.a.a_2.b("test_given", 0);
                // startTime must be a decimal integer string, or Integer.valueOf throws
                // NumberFormatException.
                e.j.a.a_2.b("in_time", Integer.valueOf(owner.startTime).intValue());
                // Takes the day part of "test_date" up to the first space, then a space, then
                // "actual_end_time".
                e.j.a.a_2.b("test_end_time", owner.test.optString("test_date").split(" ")[0] + " " + owner.test.optString("actual_end_time"));
                e.j.a.a_2.b();

                // Started only after the writes above, because RightDrawerActivity reads
                // "test_questions" and "test_duration" in onCreate.
                Intent intent = new Intent(owner.activity, RightDrawerActivity.class);
                owner.activity.startActivityForResult(intent, 1);
            } else {
                Toast.makeText(owner.activity, R.string.question_not_available, Toast.LENGTH_LONG).show();
            }
        }
    }
}
