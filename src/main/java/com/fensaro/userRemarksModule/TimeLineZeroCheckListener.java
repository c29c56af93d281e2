/*
 * Keeps the string "0" in a caller-supplied HashSet in step with a checkbox on the timeline
 * screen: checked adds it and unchecked removes it.
 */
package com.fensaro.userRemarksModule;

import android.widget.CompoundButton;

import java.util.HashSet;

/**
 * Handles checkbox change for value = 0.
 */
class TimeLineZeroCheckListener implements CompoundButton.OnCheckedChangeListener {

    final RemarkTimeLineActivity activity;
    final HashSet selectedIds;

    TimeLineZeroCheckListener(
            RemarkTimeLineActivity activity,
            HashSet selectedIds) {

        this.activity = activity;
        this.selectedIds = selectedIds;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // The HashSet never holds "0" more than once, however many checked events arrive.
        if (isChecked) {
            selectedIds.add("0");
        } else if (selectedIds.contains("0")) {
            selectedIds.remove("0");
        }
    }
}
