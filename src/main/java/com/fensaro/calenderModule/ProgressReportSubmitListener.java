/*
 * Sends the report link with the two checkbox states as "1" or "0" flags, then dismisses the
 * shared dialog.
 */
package com.fensaro.calenderModule;

import android.view.View;
import android.widget.CheckBox;

class ProgressReportSubmitListener implements View.OnClickListener {
    final ProgressReport report;
    final CheckBox studentCheckBox;
    final CheckBox parentCheckBox;

    ProgressReportSubmitListener(ProgressReport report, CheckBox studentCheckBox, CheckBox parentCheckBox) {
        this.report = report;
        this.studentCheckBox = studentCheckBox;
        this.parentCheckBox = parentCheckBox;
    }

    @Override
    public void onClick(View v) {
        // Flags go in order student then parent, each "1" when checked and "0" otherwise.
        this.report.sendReportLink(this.studentCheckBox.isChecked() ? "1" : "0", !this.parentCheckBox.isChecked() ? "0" : "1");
        ProgressReport.dialog.dismiss();
    }
}
