/*
 * Posts a comment on the material open in DiscussListFragment. getParams sends the user id,
 * material id and message text and shows the progress bar; on status 0 the dialog closes, the
 * server's msg is toasted and the comment list is cleared and reloaded when the network check
 * passes.
 */
package com.fensaro.classroom.materialstore;

import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.fensaro.common.utils.ValidationUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import app.attendance.network.ApiCallback;

class SendMessageCallback implements ApiCallback {

    final DiscussListFragment detailFragment;
    final Dialog dialog;
    final ProgressBar progressBar;
    final String message;

    SendMessageCallback(DiscussListFragment detailFragment, ProgressBar progressBar, Dialog dialog, String message) {
        this.detailFragment = detailFragment;
        this.progressBar = progressBar;
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public void onSuccess(JSONObject response) {
        progressBar.setVisibility(View.GONE);
        // Other status values only hide the progress bar, leaving the dialog open with no toast
        // shown.
        if (response.optInt("status") == 0) {
            dialog.dismiss();
            String msg = response.optString("msg");
            Toast.makeText(detailFragment.activity, msg, Toast.LENGTH_SHORT).show();

            // Clearing first means the reload starts from an empty list; if the network check
            // fails the list stays empty until comments are loaded again.
            if (detailFragment.commentAdapter != null)
                detailFragment.commentAdapter.clearItems();

            if (ValidationUtil.checkNetwork(detailFragment.activity, true))
                detailFragment.loadComments();
        }
    }

    @Override
    public Map<String, String> getParams() {

        Map<String, String> params = new HashMap<>();
        params.put("user_id", BaseClassroomFragment.session.getUserId());
        params.put("mat_id", detailFragment.materialDetail.getMatId());
        params.put("message", message);

        progressBar.setVisibility(View.VISIBLE);
        return params;
    }

    @Override
    public void onError(String error) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(detailFragment.activity, error, Toast.LENGTH_SHORT).show();
    }
}
