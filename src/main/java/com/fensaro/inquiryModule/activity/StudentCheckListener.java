package com.fensaro.inquiryModule.activity;

import android.widget.CompoundButton;

/**
 * Keeps the bulk-SMS audience list in step with the student checkbox. Checking adds "student" and
 * unchecking removes it; the contains checks keep at most one such entry.
 */
class StudentCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SendSMSInBulkActivity activity;

    StudentCheckListener(SendSMSInBulkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            if (!this.activity.audienceRoles.contains("student")) {
                this.activity.audienceRoles.add("student");
            }
        } else if (this.activity.audienceRoles.contains("student")) {
            this.activity.audienceRoles.remove("student");
        }
    }
}
