/*
 * Keeps the string "1" in a caller-supplied HashSet in step with a checkbox: checking adds it and
 * unchecking removes it. The set is shared by reference, so its owner sees each change at once.
 */
package com.fensaro.userRemarksModule;

import android.widget.CompoundButton;

import java.util.HashSet;

/**
 * Handles the One checkbox state change in remarks list.
 */
class RemarksListOneCheckListener
        implements CompoundButton.OnCheckedChangeListener {

    final RemarksListFacultyAdminActivity activity;
    final HashSet selectedIds;

    RemarksListOneCheckListener(
            RemarksListFacultyAdminActivity activity,
            HashSet selectedIds) {
        this.activity = activity;
        this.selectedIds = selectedIds;
    }

    @Override
    public void onCheckedChanged(
            CompoundButton buttonView,
            boolean isChecked) {

        // A HashSet ignores a duplicate add, so repeated checked events leave at most one "1" in
        // the set.
        if (isChecked) {
            selectedIds.add("1");
        } else if (selectedIds.contains("1")) {
            selectedIds.remove("1");
        }
    }
}
