/*
 * Keeps the bulk-SMS audience list in step with the parent checkbox. Checking adds "parent" and
 * unchecking removes it; the contains checks keep at most one such entry.
 */
package com.fensaro.inquiryModule.activity;

import android.widget.CompoundButton;

class ParentCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SendSMSInBulkActivity activity;

    ParentCheckListener(SendSMSInBulkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            if (!this.activity.audienceRoles.contains("parent")) {
                this.activity.audienceRoles.add("parent");
            }
        } else if (this.activity.audienceRoles.contains("parent")) {
            this.activity.audienceRoles.remove("parent");
        }
    }
}
