/*
 * Handles the string reply of a network request made from a MemberDetailActivity, dismissing the
 * progress dialog it was given. A reply that passes NetworkUtil's check is parsed as JSON, and its
 * integer "status" chooses the outcome: an approval-sent alert, nothing, or an alert with the
 * server message whose OK button runs a ShareDismissListener.
 */
package com.fensaro.classroom;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

import com.fensaro.common.NetworkUtil;
import com.school365.csi.R;

import com.android.volley.Response.Listener;

import org.json.JSONException;
import org.json.JSONObject;

class ApprovalResponseListener
  implements Listener<String>
{
  final MemberDetailActivity activity;
  final ProgressDialog dialog;

  ApprovalResponseListener(MemberDetailActivity activity, ProgressDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }
  
  @Override
  public void onResponse(String paramString)
  {
    // The progress dialog is dismissed for every response, whether or not it passes the validity
    // check.
    this.dialog.dismiss();
    if (NetworkUtil.isValidResponse(paramString))
    {
      try
      {
        Object localObject = new JSONObject(paramString);
        // optInt gives 0 when "status" is missing or not numeric, so a reply with no status takes
        // the approval-sent branch below.
        int status = ((JSONObject)localObject).optInt("status");
        String message = ((JSONObject)localObject).optString("msg");
        if (status == 0)
        {
          // The variable is reused to hold the Context; the dialog title comes from resources
          // while the body is the server's "msg" text.
          localObject = this.activity.context;
          paramString = this.activity.getString(R.string.request_sent_for_approval);
          new AlertDialog.Builder((Context)localObject).setTitle(paramString).setMessage(message).setPositiveButton(this.activity.getString(R.string.ok), new ClassItemDismissListener(this)).setNegativeButton(this.activity.getString(R.string.cancel), null).show();
          return;
        }
        // Status 1 ends with no dialog, and any status other than 0, 1 or 101 also falls through
        // and shows nothing.
        if (status == 1) {
          return;
        }
        if (status == 101)
        {
          new AlertDialog.Builder(this.activity.context).setMessage(message).setPositiveButton(this.activity.getString(R.string.ok), new ShareDismissListener(this)).setNegativeButton(this.activity.getString(R.string.cancel), null).show();
          return;
        }
      }
      catch (JSONException e)
      {
        // A parse error is only printed, so the user sees no dialog.
        e.printStackTrace();
      }
    }
  }
}
