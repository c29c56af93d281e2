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

/**
 * Handles the server reply to the coupon redeem from MemberDetailActivity. It shows one dialog per
 * known status code, and the dialogs differ only in the listener on their button.
 */
class SaveResponseListener implements Response.Listener<String> {
    final MemberDetailActivity memberActivity;
    final ProgressDialog progressDialog;

    SaveResponseListener(MemberDetailActivity memberDetailActivity, ProgressDialog progressDialog) {
        this.memberActivity = memberDetailActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(String str) {
        // The progress dialog is dismissed only on this path, so it closes only when the reply is
        // not empty.
        if (NetworkUtil.isNotEmpty(str)) {
            this.progressDialog.dismiss();
            try {
                JSONObject jSONObject = new JSONObject(str);
                // optInt yields 0 when "status" is missing or not numeric, so such a reply takes
                // the first branch.
                int optInt = jSONObject.optInt("status");
                // optString yields "" when "msg" is missing, so the dialog then shows an empty
                // message.
                String optString = jSONObject.optString("msg");
                // Only statuses 0, 1, 101, 102, 123 and 103 are handled. Any other status shows
                // nothing after the progress dialog closes.
                if (optInt == 0) {
                    // getCurrentFocus returns null when no view holds focus. The keyboard is
                    // hidden only when a focused view gives a window token.
                    View currentFocus = this.memberActivity.getCurrentFocus();
                    if (currentFocus != null) {
                        ((InputMethodManager) this.memberActivity.context.getSystemService("input_method")).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    }
                    // The coupon field is cleared on every handled status, not only on success.
                    this.memberActivity.redeemCouponInput.setText("");
                    AlertDialog create = new AlertDialog.Builder(this.memberActivity.context).create();
                    create.setTitle(this.memberActivity.getString(R.string.class_room));
                    create.setMessage(optString + "");
                    // The neutral button, OK, is the dialog's only button.
                    create.setButton(AlertDialog.BUTTON_NEUTRAL, this.memberActivity.getString(R.string.ok), new RefreshClassClickListener(this));
                    create.show();
                } else if (optInt == 1) {
                    View currentFocus2 = this.memberActivity.getCurrentFocus();
                    this.memberActivity.redeemCouponInput.setText("");
                    if (currentFocus2 != null) {
                        ((InputMethodManager) this.memberActivity.context.getSystemService("input_method")).hideSoftInputFromWindow(currentFocus2.getWindowToken(), 0);
                    }
                    AlertDialog create2 = new AlertDialog.Builder(this.memberActivity.context).create();
                    create2.setTitle(this.memberActivity.getString(R.string.class_room));
                    create2.setMessage(optString + "");
                    create2.setButton(AlertDialog.BUTTON_NEUTRAL, this.memberActivity.getString(R.string.ok), new DismissDialogListener(this));
                    create2.show();
                } else if (optInt == 101) {
                    View currentFocus3 = this.memberActivity.getCurrentFocus();
                    this.memberActivity.redeemCouponInput.setText("");
                    if (currentFocus3 != null) {
                        ((InputMethodManager) this.memberActivity.context.getSystemService("input_method")).hideSoftInputFromWindow(currentFocus3.getWindowToken(), 0);
                    }
                    AlertDialog create3 = new AlertDialog.Builder(this.memberActivity.context).create();
                    create3.setTitle(this.memberActivity.getString(R.string.class_room));
                    create3.setMessage(optString + "");
                    create3.setButton(AlertDialog.BUTTON_NEUTRAL, this.memberActivity.getString(R.string.ok), new SaveDialogDismissListener(this));
                    create3.show();
                } else if (optInt == 102) {
                    View currentFocus4 = this.memberActivity.getCurrentFocus();
                    this.memberActivity.redeemCouponInput.setText("");
                    if (currentFocus4 != null) {
                        ((InputMethodManager) this.memberActivity.context.getSystemService("input_method")).hideSoftInputFromWindow(currentFocus4.getWindowToken(), 0);
                    }
                    AlertDialog create4 = new AlertDialog.Builder(this.memberActivity.context).create();
                    create4.setTitle(this.memberActivity.getString(R.string.class_room));
                    create4.setMessage(optString + "");
                    create4.setButton(AlertDialog.BUTTON_NEUTRAL, this.memberActivity.getString(R.string.ok), new DismissClickListener(this));
                    create4.show();
                } else if (optInt == 123) {
                    View currentFocus5 = this.memberActivity.getCurrentFocus();
                    this.memberActivity.redeemCouponInput.setText("");
                    if (currentFocus5 != null) {
                        ((InputMethodManager) this.memberActivity.context.getSystemService("input_method")).hideSoftInputFromWindow(currentFocus5.getWindowToken(), 0);
                    }
                    AlertDialog create5 = new AlertDialog.Builder(this.memberActivity.context).create();
                    create5.setTitle(this.memberActivity.getString(R.string.class_room));
                    create5.setMessage(optString + "");
                    create5.setButton(AlertDialog.BUTTON_NEUTRAL, this.memberActivity.getString(R.string.ok), new DismissDialogListener(this));
                    create5.show();
                } else if (optInt == 103) {
                    View currentFocus6 = this.memberActivity.getCurrentFocus();
                    this.memberActivity.redeemCouponInput.setText("");
                    if (currentFocus6 != null) {
                        ((InputMethodManager) this.memberActivity.context.getSystemService("input_method")).hideSoftInputFromWindow(currentFocus6.getWindowToken(), 0);
                    }
                    AlertDialog create6 = new AlertDialog.Builder(this.memberActivity.context).create();
                    create6.setTitle(this.memberActivity.getString(R.string.class_room));
                    create6.setMessage(optString + "");
                    create6.setButton(AlertDialog.BUTTON_NEUTRAL, this.memberActivity.getString(R.string.ok), new DismissClickListener(this));
                    create6.show();
                }
            } catch (JSONException e) {
                // This is reached only when the reply is not valid JSON. The progress dialog is
                // already gone by then, and no message is shown.
                e.printStackTrace();
            }
        }
    }
}
