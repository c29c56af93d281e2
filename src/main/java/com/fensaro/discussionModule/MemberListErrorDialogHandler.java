/*
 * On a network error for the member list, this clears the loading flag, closes the progress dialog
 * and logs the error message and cause. It then shows a class-room alert whose single OK button
 * closes the dialog and finishes the activity.
 */
package com.fensaro.discussionModule;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.school365.csi.R;

class MemberListErrorDialogHandler implements com.android.volley.Response.ErrorListener {
    final MemberListActivity activity;
    final ProgressDialog dialog;
    final Context context;

    MemberListErrorDialogHandler(MemberListActivity activity, ProgressDialog progressDialog, Context context) {
        this.activity = activity;
        this.dialog = progressDialog;
        this.context = context;
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // The loading flag is cleared on failure as well, just as the success handler clears it.
        activity.isLoading = false;
        this.dialog.dismiss();
        Log.e(activity.tag, "onErrorResponse: " + error.getMessage() + "\n" + error.getCause());
        // The builder uses the passed context, while the texts come from activity resources.
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(activity.getString(R.string.class_room));
        alertDialog.setMessage(activity.getString(R.string.error_from_server_));
        // The neutral OK button gets MemberListDismissClickListener, which finishes the activity
        // after closing the dialog, so the user cannot stay on the screen after this error.
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new MemberListDismissClickListener(this));
        alertDialog.show();
    }
}
