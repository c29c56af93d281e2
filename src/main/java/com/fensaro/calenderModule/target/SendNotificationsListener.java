/*
 * Handles the confirm tap of the submit dialog. It checks the SMS balance, writes the three
 * notification choices into the request map given at construction, and starts the status save only
 * when a network connection exists. The dialog is dismissed on every path.
 */
package com.fensaro.calenderModule.target;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.fensaro.common.utils.CommonUtils;
import com.school365.csi.R;

import java.util.Map;

class SendNotificationsListener implements View.OnClickListener {
    final TargetAudienceActivity activity;
    final CheckBox studentSmsBox;
    final CheckBox parentSmsBox;
    final CheckBox noAppBox;
    final Map params;

    SendNotificationsListener(TargetAudienceActivity targetAudienceActivity, CheckBox checkBox, CheckBox checkBox2, CheckBox checkBox3, Map map) {
        this.activity = targetAudienceActivity;
        this.studentSmsBox = checkBox;
        this.parentSmsBox = checkBox2;
        this.noAppBox = checkBox3;
        this.params = map;
    }

    public void onClick(View view) {
        String studentValue;
        // canProceed judges the balance from the student and parent SMS boxes only, and the no-app
        // box plays no part; when it refuses, no request is sent.
        if (!this.activity.canProceed(this.studentSmsBox.isChecked(), this.parentSmsBox.isChecked())) {
            Toast.makeText(this.activity, this.activity.getString(R.string.insufficient_balance), Toast.LENGTH_SHORT).show();
            this.activity.submitDialog.dismiss();
            return;
        }
        String noAppValue = this.noAppBox.isChecked() ? "1" : "0";
        String parentValue = this.parentSmsBox.isChecked() ? "1" : "0";
        if (this.studentSmsBox.isChecked()) {
            studentValue = "1";
        } else {
            studentValue = "0";
        }
        // Each choice is sent as "1" or "0". The map is changed in place, so the caller's map
        // still holds these keys afterwards.
        this.params.put("send_sms_student", studentValue);
        this.params.put("send_noapp", noAppValue);
        this.params.put("send_sms_parent", parentValue);
        if (CommonUtils.checkNetworkConnectivity(this.activity)) {
            this.activity.saveStatus(this.params);
        } else {
            Toast.makeText(this.activity, this.activity.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
        this.activity.submitDialog.dismiss();
    }
}
