/*
 * Handles the server reply to a posted comment. It closes the progress dialog, reads the status
 * field and shows a toast for it, then finishes the activity with RESULT_OK.
 */
package com.fensaro.classroom;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.fensaro.common.NetworkUtil;
import com.school365.csi.R;

import org.json.JSONException;
import org.json.JSONObject;

class AddCommentResponseListener implements Response.Listener<String> {
    final ClassAddCommentActivity activity;
    final ProgressDialog dialog;

    AddCommentResponseListener(ClassAddCommentActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {
        // The dialog closes first, so it also goes away when the reply is empty or malformed.
        if (this.dialog.isShowing())
            this.dialog.dismiss();
        if (NetworkUtil.isNotEmpty(response)) {
            try {
                // optInt gives 0 when status is missing, so such a reply shows the success toast.
                int status = new JSONObject(response).optInt("status");
                if (status == 0)
                    Toast.makeText(this.activity.context, this.activity.getString(R.string.discuss_added_watchlist), Toast.LENGTH_SHORT).show();
                else if (status == 1)
                    Toast.makeText(this.activity.context, R.string.discuss_fail_watchlist, Toast.LENGTH_LONG).show();

                // This runs for any reply that parses, including status values other than 0 or 1,
                // which show no toast. Malformed JSON skips it and leaves the activity open.
                this.activity.setResult(Activity.RESULT_OK);
                this.activity.finish();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }
}
