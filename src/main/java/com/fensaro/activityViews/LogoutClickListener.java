/*
 * Logout button handler: with a network connection it shows a confirmation dialog whose positive
 * button runs LogoutConfirmListener and whose negative button only closes it; offline it shows a
 * no-internet toast instead.
 */
package com.fensaro.activityViews;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.common.utils.CommonUtils;
import com.school365.csi.R;

class LogoutClickListener implements View.OnClickListener {
    final SettingActivity activity;

    LogoutClickListener(SettingActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        if (CommonUtil.isNetworkAvailable(activity)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
            builder.setTitle(activity.context.getString(R.string.log_out));
            builder.setMessage(activity.context.getString(R.string.logout_msg));
            // Both button listeners receive this click listener and reach the settings screen
            // through its activity field.
            builder.setPositiveButton(activity.context.getString(R.string.log_out),new LogoutConfirmListener(this));

            builder.setNegativeButton(activity.context.getString(R.string.cancel),new DismissDialogListener(this));
            builder.show();
        } else {
            
            CommonUtils.showNoInternetToast(activity);
        }
    }
}
