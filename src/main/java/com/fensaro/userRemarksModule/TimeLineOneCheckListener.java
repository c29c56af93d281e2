/*
 * Keeps the string "1" in a caller-supplied HashSet in step with a checkbox on the timeline
 * screen: checked adds it and unchecked removes it.
 */
package com.fensaro.userRemarksModule;

import android.widget.CompoundButton;

import java.util.HashSet;

/**
 * Handles checkbox change for value = 1.
 */
class TimeLineOneCheckListener implements CompoundButton.OnCheckedChangeListener {

    final RemarkTimeLineActivity activity;
    final HashSet selectedIds;

    TimeLineOneCheckListener(
            RemarkTimeLineActivity activity,
            HashSet selectedIds) {

        this.activity = activity;
        this.selectedIds = selectedIds;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // The HashSet holds "1" at most once, however many checked events arrive.
        if (isChecked) {
            selectedIds.add("1");
        } else if (selectedIds.contains("1")) {
            selectedIds.remove("1");
        }
    }
}
