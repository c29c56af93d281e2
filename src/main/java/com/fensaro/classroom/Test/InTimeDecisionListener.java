/*
 * Chooses the next step once the quiz server answers. Any non-null response goes on to the stored
 * in_time preference, and the response body itself is not read. A null response shows a toast.
 */
package com.fensaro.classroom.Test;

import android.app.Activity;
import android.widget.Toast;

import com.school365.csi.R;

import com.android.volley.Response;
import app.storage.prefs.PrefsHelper;
import org.json.JSONObject;

class InTimeDecisionListener implements Response.Listener<JSONObject> {
    final QuizQuestionFragment fragment;
    final Activity activity;

    InTimeDecisionListener(QuizQuestionFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (response != null) {
            // With no stored in_time the default of 1 applies, so the completed dialog is shown
            // rather than fetching the result.
            if (PrefsHelper.get("in_time", 1) == 1) {
                fragment.showCompletedDialog(activity);
            } else
                fragment.fetchTestResult(activity);
        } else
            Toast.makeText(activity, R.string.response_null, Toast.LENGTH_LONG).show();
    }
}
