/*
 * Applies the select-all checkbox to the category selection. The selection is emptied, refilled
 * with every category when the box is checked, the adapter rebinds its rows and the summary text
 * is refreshed.
 */
package com.fensaro.userRemarksModule;

import android.view.View;

import com.school365.csi.R;

// RemarksListFacultyAdminActivity
//
// Listener attached to cbSelectAllCategory.
class RemarksListSelectAllCategoryClickListener implements View.OnClickListener {
    final RemarksListFacultyAdminActivity activity;
    RemarksListSelectAllCategoryClickListener(RemarksListFacultyAdminActivity a) { this.activity = a; }
    @Override
    public void onClick(View v) {
        // Clearing first means an unchecked box deselects everything and a checked one leaves no
        // duplicates.
        activity.selectedCategories.clear();
        if (activity.cbSelectAllCategory.isChecked())
            activity.selectedCategories.addAll(activity.categoryList);
        activity.categoryAdapter.notifyDataSetChanged();
        activity.txtCategory.setText(
                activity.getSelectedCategoryNames().isEmpty()
                        ? activity.getResources().getString(R.string.select_category)
                        : activity.getSelectedCategoryNames());
    }
}
