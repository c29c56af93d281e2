/*
 * Handles the restart's question list. It dismisses the progress dialog, and on status 1 it saves
 * the info array as a JSON string under test_questions and opens RightDrawerActivity. Any other
 * status, or a null response, shows a toast instead.
 */
package com.fensaro.classroom.Test;

import android.content.Intent;
import android.widget.Toast;

import com.fensaro.common.utils.CommonUtils;
import com.school365.csi.R;

import com.android.volley.Response;
import app.storage.prefs.PrefsHelper;
import org.json.JSONObject;

class TestListResponseListener implements Response.Listener<JSONObject> {
    final TestFragment fragment;

    TestListResponseListener(TestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        CommonUtils.dismissProgressDialog();

        if (response != null) {
            int status = response.optInt("status");

            if (status == 1) {
                // Stored and committed before the activity starts, so the question screen can read
                // the list from preferences when it opens.
                PrefsHelper.put("test_questions", response.optJSONArray("info").toString());

                PrefsHelper.commit();
                Intent i = new Intent(fragment.getActivity(), RightDrawerActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                fragment.getActivity().startActivity(i);
            } else
                Toast.makeText(fragment.getActivity(), fragment.getString(R.string.leaderBoardNoQuestionAvailable), Toast.LENGTH_LONG).show();

        } else
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.leaderBoardResponseNull), Toast.LENGTH_LONG).show();

    }
}
