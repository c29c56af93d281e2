/*
 * On confirm, opens the report in a browser, then dismisses the static shared dialog.
 */
package com.fensaro.calenderModule;

import android.view.View;

class ProgressReportConfirmListener implements View.OnClickListener {
    final ProgressReport report;

    ProgressReportConfirmListener(ProgressReport report) {
        this.report = report;
    }

    @Override
    public void onClick(View v) {
        this.report.openReportInBrowser();
        ProgressReport.dialog.dismiss();
    }
}
