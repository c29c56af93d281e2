/*
 * Handles a failed MemberDetailActivity request. It closes the progress dialog and shows a titled
 * error alert whose only button closes the screen.
 */
package com.fensaro.classroom;

import android.app.AlertDialog;
import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.school365.csi.R;

class ServerErrorListener implements Response.ErrorListener
{

    final MemberDetailActivity activity;
    final ProgressDialog progressDialog;

    ServerErrorListener(MemberDetailActivity memberdetailactivity, ProgressDialog progressdialog)
    {
        super();
        activity = memberdetailactivity;
        progressDialog = progressdialog;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        progressDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
        // The dialog is created first and then configured through its own setters rather than
        // through the builder.
        AlertDialog alertdialog = builder.create();
        alertdialog.setTitle(activity.getString(R.string.class_room));
        alertdialog.setMessage(activity.getString(R.string.error_from_server));
        // Pressing the neutral button also finishes the activity, so the screen
        // never stays open after a failure.
        alertdialog.setButton(AlertDialog.BUTTON_NEUTRAL, activity.getString(R.string.ok), new DismissAndFinishListener(this));
        alertdialog.show();
    }
}
