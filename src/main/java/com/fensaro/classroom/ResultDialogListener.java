/*
 * Handles a string response for the member detail screen: it reads an integer "status" and a
 * "msg", hides the soft keyboard, and shows the message in an alert titled with the classroom
 * string. Status 0 gets an OK button wired to FinishOnConfirmListener, while statuses 1, 101 and
 * 102 use DismissDialogListener3; apart from that, the four branches build the same dialog. Any
 * other status shows nothing beyond dismissing the progress dialog.
 */
package com.fensaro.classroom;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.fensaro.common.NetworkUtil;
import com.school365.csi.R;

import org.json.JSONException;
import org.json.JSONObject;

class ResultDialogListener implements com.android.volley.Response.Listener<String> {
    final MemberDetailActivity activity;
    final ProgressDialog progressDialog;

    ResultDialogListener(MemberDetailActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(String response) {
        // The progress dialog is dismissed for every response, whether or not it passes
        // NetworkUtil.isValidResponse.
        if (NetworkUtil.isValidResponse(response)) {
            progressDialog.dismiss();
            try {
                JSONObject json = new JSONObject(response);
                // optInt returns 0 when "status" is missing or not numeric, so such a reply takes
                // the status 0 branch and gets the FinishOnConfirmListener button.
                int status = json.optInt("status");
                // optString gives "" for a missing "msg", so the dialog can show an empty message.
                String message = json.optString("msg");
                if (status == 0) {
                    // getCurrentFocus can return null when nothing has focus, so the keyboard is
                    // hidden only when there is a window token to pass.
                    View focusedView = activity.getCurrentFocus();
                    InputMethodManager imm = (InputMethodManager) activity.context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (focusedView != null) {
                        imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0); // hide soft key board
                    }
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity.context);
                    // The dialog is created first and then configured; the title, message and
                    // button set on it take effect when show() runs.
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.setTitle(activity.getString(R.string.class_room));
                    alertDialog.setMessage(message + "");
                    // FinishOnConfirmListener receives this listener, and through its fields can
                    // reach both the activity and the progress dialog.
                    alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, activity.getString(R.string.ok), new FinishOnConfirmListener(this));
                    alertDialog.show();
                } else if (status == 1) {
                    View focusedView = activity.getCurrentFocus();
                    InputMethodManager imm = (InputMethodManager) activity.context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (focusedView != null) {
                        imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0); // hide soft key board
                    }
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity.context);
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.setTitle(activity.getString(R.string.class_room));
                    alertDialog.setMessage(message + "");
                    // Same dialog as for status 0, except that the OK button uses
                    // DismissDialogListener3.
                    alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, activity.getString(R.string.ok), new DismissDialogListener3(this));
                    alertDialog.show();
                } else if (status == 101) {
                    View focusedView = activity.getCurrentFocus();
                    InputMethodManager imm = (InputMethodManager) activity.context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (focusedView != null) {
                        imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0); // hide soft key board
                    }
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity.context);
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.setTitle(activity.getString(R.string.class_room));
                    alertDialog.setMessage(message + "");
                    alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, activity.getString(R.string.ok), new DismissDialogListener3(this));
                    alertDialog.show();
                } else if (status == 102) {
                    View focusedView = activity.getCurrentFocus();
                    InputMethodManager imm = (InputMethodManager) activity.context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (focusedView != null) {
                        imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0); // hide soft key board
                    }
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity.context);
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.setTitle(activity.getString(R.string.class_room));
                    alertDialog.setMessage(message + "");
                    alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, activity.getString(R.string.ok), new DismissDialogListener3(this));
                    alertDialog.show();
                }
            } catch (JSONException e) {
                // A malformed body is only logged; the progress dialog was already dismissed
                // above, so the user sees no dialog at all.
                e.printStackTrace();
            }
        } else {
            // An invalid response skips parsing and shows nothing else.
            progressDialog.dismiss();
        }
    }
}
