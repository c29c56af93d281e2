/*
 * Keeps the string "0" in a caller-supplied HashSet in step with a checkbox: checking adds it and
 * unchecking removes it. The set is shared by reference with its owner.
 */
package com.fensaro.userRemarksModule;

import android.widget.CompoundButton;

import java.util.HashSet;

/**
 * Handles the Zero checkbox state change in remarks list.
 */
class RemarksListZeroCheckListener
        implements CompoundButton.OnCheckedChangeListener {

    final RemarksListFacultyAdminActivity activity;
    final HashSet selectedIds;

    RemarksListZeroCheckListener(
            RemarksListFacultyAdminActivity activity,
            HashSet selectedIds) {
        this.activity = activity;
        this.selectedIds = selectedIds;
    }

    @Override
    public void onCheckedChanged(
            CompoundButton buttonView,
            boolean isChecked) {

        // Adding to a HashSet twice keeps a single "0", so repeated checked events cannot create
        // duplicates.
        if (isChecked) {
            selectedIds.add("0");
        } else if (selectedIds.contains("0")) {
            selectedIds.remove("0");
        }
    }
}
