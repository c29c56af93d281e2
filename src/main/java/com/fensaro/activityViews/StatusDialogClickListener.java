/*
 * Acts on the OK press of the redemption alert. A reply status of 0, or no status at all,
 * dismisses the alert and goes home; any other status only dismisses it.
 */
package com.fensaro.activityViews;

import android.content.DialogInterface;

import com.fensaro.common.utils.CommonUtils;

import org.json.JSONObject;

class StatusDialogClickListener implements DialogInterface.OnClickListener {
    final InstituteCodeResponseListener outer;
    final JSONObject response;

    StatusDialogClickListener(InstituteCodeResponseListener InstituteCodeResponseListener, JSONObject response) {
        this.outer = InstituteCodeResponseListener;
        this.response = response;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (response.optInt("status") == 0) {
            dialog.dismiss();
            CommonUtils.navigateToHome(outer.activity);
        } else {
            dialog.dismiss();
        }
    }
}
