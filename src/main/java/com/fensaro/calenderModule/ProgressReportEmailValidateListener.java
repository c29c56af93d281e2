/*
 * Checks the email field before opening the report in a browser; an empty or invalid address shows
 * a toast and keeps the dialog open.
 */
package com.fensaro.calenderModule;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.fensaro.common.utils.CommonUtils;
import com.school365.csi.R;

class ProgressReportEmailValidateListener implements View.OnClickListener {
    final ProgressReport report;

    ProgressReportEmailValidateListener(ProgressReport report) {
        this.report = report;
    }

    @Override
    public void onClick(View v) {
        // Empty text fails the first test, so the validator only sees non-empty input.
        if (TextUtils.isEmpty(this.report.emailField.getText().toString()) || !CommonUtils.isValidEmail(this.report.emailField.getText().toString())) {
            Toast.makeText(this.report, R.string.please_enter_valid_email_id, Toast.LENGTH_SHORT).show();
            return;
        }
        this.report.openReportInBrowser();
        ProgressReport.dialog.dismiss();
    }
}
