/*
 * Handles the add-discussion response. The progress dialog closes first in every case. Only when
 * NetworkUtil.isValid accepts the body does it show a success toast, return RESULT_OK and close
 * the screen.
 */
package com.fensaro.classroom;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.fensaro.common.NetworkUtil;
import com.school365.csi.R;

final class AddDiscussionResponseListener implements Response.Listener<String> {
    final ActivityAddDiscussion activity;
    final ProgressDialog dialog;

    AddDiscussionResponseListener(ActivityAddDiscussion activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {
        dialog.dismiss();
        // For a body that isValid rejects, the screen stays open with no message.
        if (NetworkUtil.isValid(response)) {
            Toast.makeText(activity.context,
                    R.string.discussion_added_successfully,
                    Toast.LENGTH_SHORT).show();
            // The result is set before finish so the launching screen receives RESULT_OK when this
            // activity closes.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
