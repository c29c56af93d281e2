/*
 * Handles the coupon redemption response on the member detail screen. A non-empty response
 * dismisses the progress dialog. For status 0, 1, 101, 102, 103 or 123 the handler hides the soft
 * keyboard, clears the coupon input and shows an alert titled with the class room string and the
 * server message. The statuses differ only in the listener on the OK button. Any other status
 * changes nothing beyond the dismissed progress dialog.
 */
package com.fensaro.classroom;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.android.volley.Response;
import com.fensaro.common.NetworkUtil;
import com.school365.csi.R;

import org.json.JSONException;
import org.json.JSONObject;

class SaveResponseListener implements Response.Listener<String> {
    final MemberDetailActivity memberActivity;
    final ProgressDialog progressDialog;

    SaveResponseListener(MemberDetailActivity memberDetailActivity, ProgressDialog progressDialog) {
        this.memberActivity = memberDetailActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(String response) {
        if (NetworkUtil.isNotEmpty(response)) {
            // The dialog is dismissed only when the body is non-empty. An empty body leaves the
            // progress dialog showing.
            this.progressDialog.dismiss();
            try {
                JSONObject jsonObject = new JSONObject(response);
                int status = jsonObject.optInt("status");
                String message = jsonObject.optString("msg");
                if (status == 0) {
                    // The keyboard is hidden through the focused view's window token. With nothing
                    // focused, that step is skipped.
                    View currentFocus = this.memberActivity.getCurrentFocus();
                    if (currentFocus != null) {
                        ((InputMethodManager) this.memberActivity.context.getSystemService("input_method")).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    }
                    // The coupon field is emptied for every listed status, so the user retypes any
                    // code.
                    this.memberActivity.redeemCouponInput.setText("");
                    AlertDialog dialog = new AlertDialog.Builder(this.memberActivity.context).create();
                    dialog.setTitle(this.memberActivity.getString(R.string.class_room));
                    dialog.setMessage(message + "");
                    // The neutral button, OK, is the dialog's only button.
                    dialog.setButton(AlertDialog.BUTTON_NEUTRAL, this.memberActivity.getString(R.string.ok), new RefreshClassClickListener(this));
                    dialog.show();
                } else if (status == 1) {
                    View currentFocus = this.memberActivity.getCurrentFocus();
                    this.memberActivity.redeemCouponInput.setText("");
                    if (currentFocus != null) {
                        ((InputMethodManager) this.memberActivity.context.getSystemService("input_method")).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    }
                    AlertDialog dialog = new AlertDialog.Builder(this.memberActivity.context).create();
                    dialog.setTitle(this.memberActivity.getString(R.string.class_room));
                    dialog.setMessage(message + "");
                    dialog.setButton(AlertDialog.BUTTON_NEUTRAL, this.memberActivity.getString(R.string.ok), new DismissDialogListener(this));
                    dialog.show();
                } else if (status == 101) {
                    View currentFocus = this.memberActivity.getCurrentFocus();
                    this.memberActivity.redeemCouponInput.setText("");
                    if (currentFocus != null) {
                        ((InputMethodManager) this.memberActivity.context.getSystemService("input_method")).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    }
                    AlertDialog dialog = new AlertDialog.Builder(this.memberActivity.context).create();
                    dialog.setTitle(this.memberActivity.getString(R.string.class_room));
                    dialog.setMessage(message + "");
                    dialog.setButton(AlertDialog.BUTTON_NEUTRAL, this.memberActivity.getString(R.string.ok), new SaveDialogDismissListener(this));
                    dialog.show();
                } else if (status == 102) {
                    View currentFocus = this.memberActivity.getCurrentFocus();
                    this.memberActivity.redeemCouponInput.setText("");
                    if (currentFocus != null) {
                        ((InputMethodManager) this.memberActivity.context.getSystemService("input_method")).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    }
                    AlertDialog dialog = new AlertDialog.Builder(this.memberActivity.context).create();
                    dialog.setTitle(this.memberActivity.getString(R.string.class_room));
                    dialog.setMessage(message + "");
                    dialog.setButton(AlertDialog.BUTTON_NEUTRAL, this.memberActivity.getString(R.string.ok), new DismissClickListener(this));
                    dialog.show();
                } else if (status == 123) {
                    View currentFocus = this.memberActivity.getCurrentFocus();
                    this.memberActivity.redeemCouponInput.setText("");
                    if (currentFocus != null) {
                        ((InputMethodManager) this.memberActivity.context.getSystemService("input_method")).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    }
                    AlertDialog dialog = new AlertDialog.Builder(this.memberActivity.context).create();
                    dialog.setTitle(this.memberActivity.getString(R.string.class_room));
                    dialog.setMessage(message + "");
                    dialog.setButton(AlertDialog.BUTTON_NEUTRAL, this.memberActivity.getString(R.string.ok), new DismissDialogListener(this));
                    dialog.show();
                } else if (status == 103) {
                    View currentFocus = this.memberActivity.getCurrentFocus();
                    this.memberActivity.redeemCouponInput.setText("");
                    if (currentFocus != null) {
                        ((InputMethodManager) this.memberActivity.context.getSystemService("input_method")).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    }
                    AlertDialog dialog = new AlertDialog.Builder(this.memberActivity.context).create();
                    dialog.setTitle(this.memberActivity.getString(R.string.class_room));
                    dialog.setMessage(message + "");
                    dialog.setButton(AlertDialog.BUTTON_NEUTRAL, this.memberActivity.getString(R.string.ok), new DismissClickListener(this));
                    dialog.show();
                }
            } catch (JSONException e) {
                // A body that is not JSON is only printed. The progress dialog was already
                // dismissed before parsing.
                e.printStackTrace();
            }
        }
    }
}
