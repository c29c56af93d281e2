/*
 * Reacts to the server's reply after a class is joined from ClassAddCommentActivity. On status 0
 * it reads a per-class flag from the "pref_show_dialog_class" preferences. It then either asks the
 * user whether to get notifications or finishes the activity with RESULT_OK. The dialog's buttons
 * are handled by SkipUpdateDialogClickListener and NoThanksClickListener, which write the same
 * flag, so the choice is remembered for later joins of the same class.
 */
package com.fensaro.classroom;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.fensaro.common.NetworkUtil;
import com.fensaro.common.utils.CommonUtils;
import com.school365.csi.R;

import org.json.JSONException;
import org.json.JSONObject;

class ClassJoinResponseListener implements com.android.volley.Response.Listener<String> {
    final ClassAddCommentActivity activity;
    final ProgressDialog dialog;

    ClassJoinResponseListener(ClassAddCommentActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {
        // The progress dialog is closed before the response is checked, so even an invalid reply
        // removes it.
        if(this.dialog.isShowing()) {
            this.dialog.dismiss();
        }

        if(NetworkUtil.isValid(response)) {
            try {
                if(new JSONObject(response).optInt("status") == 0) {
                    View view = LayoutInflater.from(this.activity.context).inflate(R.layout.dialog_checkbox, null);
                    CheckBox skipBox = (CheckBox)view.findViewById(R.id.skip);
                    SharedPreferences preferences = this.activity.context.getSharedPreferences("pref_show_dialog_class", Context.MODE_PRIVATE);
                    // The key is "disc" plus the class id, and the default "" means a class with
                    // no stored answer still gets the prompt.
                    this.activity.showDialog = preferences.getString("disc" + this.activity.classId, "");
                    // Only the exact stored value "false" skips the prompt.
                    if(!this.activity.showDialog.equals("false")) {
                        new AlertDialog.Builder(this.activity.context).setView(view)
                                .setTitle(R.string.dont_miss_update)
                                .setMessage(R.string.would_like_get_notification)
                                .setPositiveButton(this.activity.getString(R.string.ok), new SkipUpdateDialogClickListener(this))
                                .setNegativeButton(this.activity.getString(R.string.no_thanks), new NoThanksClickListener(this, skipBox)).show();
                    } else {
                        this.activity.setResult(Activity.RESULT_OK);
                        this.activity.finish();
                    }
                }
            } catch (JSONException e) {
                // A parse failure is logged and a generic error toast is shown, and the activity
                // stays open.
                e.printStackTrace();
                CommonUtils.showErrorToast(this.activity);
            }
        }

    }
}
