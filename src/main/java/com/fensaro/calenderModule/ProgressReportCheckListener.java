/*
 * Keeps the report screen's paired lists of selected user names and ids in step with one check
 * box. A click removes the first name equal to the box text, ignoring case, together with the id
 * at the same index. It then appends the name and the box tag again if the box is checked.
 */
package com.fensaro.calenderModule;

import android.view.View;
import android.widget.CheckBox;

class ProgressReportCheckListener implements View.OnClickListener {
    final ProgressReport.UserListAdapter adapter;
    final CheckBox checkBox;

    ProgressReportCheckListener(ProgressReport.UserListAdapter userListAdapter, CheckBox checkBox) {
        this.adapter = userListAdapter;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < this.adapter.progressReport.selectedUserNames.size(); i++) {
            if (((String) this.adapter.progressReport.selectedUserNames.get(i)).equalsIgnoreCase(this.checkBox.getText().toString())) {
                // Removing at the same index in both lists relies on names and ids staying paired
                // by position.
                this.adapter.progressReport.selectedUserNames.remove(i);
                this.adapter.progressReport.selectedUserIds.remove(i);
                break;
            }
        }
        if (this.checkBox.isChecked()) {
            this.adapter.progressReport.selectedUserNames.add(this.checkBox.getText().toString());
            // The tag is cast to String, so a tag of any other type throws ClassCastException.
            this.adapter.progressReport.selectedUserIds.add((String) this.checkBox.getTag());
        }
    }
}
