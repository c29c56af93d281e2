/*
 * Keeps the report screen's paired lists of selected class names and ids in step with one check
 * box. A click removes the first name matching the box text, ignoring case, and the id at the same
 * index. It then appends both again at the end when the box is checked.
 */
package com.fensaro.calenderModule;

import android.view.View;
import android.widget.CheckBox;

class ReportCheckListener implements View.OnClickListener {
    final ProgressReport.ClassListAdapter adapter;
    final CheckBox checkBox;

    ReportCheckListener(ProgressReport.ClassListAdapter classListAdapter, CheckBox checkBox) {
        this.adapter = classListAdapter;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        int i = 0;
        while (i < this.adapter.progressReport.selectedClassNames.size()) {
            if (((String) this.adapter.progressReport.selectedClassNames.get(i)).equalsIgnoreCase(this.checkBox.getText().toString())) {
                // Both lists lose the same index, which keeps each name lined up with its id.
                this.adapter.progressReport.selectedClassNames.remove(i);
                this.adapter.progressReport.selectedClassIds.remove(i);
                break;
            } else {
                i++;
            }
        }
        if (this.checkBox.isChecked()) {
            this.adapter.progressReport.selectedClassNames.add(this.checkBox.getText().toString());
            // A tag that is not a String throws ClassCastException here.
            this.adapter.progressReport.selectedClassIds.add((String) this.checkBox.getTag());
        }
    }
}
