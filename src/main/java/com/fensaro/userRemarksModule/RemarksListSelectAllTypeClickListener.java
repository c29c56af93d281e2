/*
 * Applies cbSelectAllType to the type selection. selectedTypes is cleared, then filled with all of
 * typeList only when the box is checked. typeAdapter is then notified so rows rebind, and txtType
 * shows the names or the Select_Type placeholder.
 */
package com.fensaro.userRemarksModule;

import android.view.View;

import com.school365.csi.R;

// RemarksListFacultyAdminActivity
//
// Listener attached to cbSelectAllType.
class RemarksListSelectAllTypeClickListener implements View.OnClickListener {
    final RemarksListFacultyAdminActivity activity;
    RemarksListSelectAllTypeClickListener(RemarksListFacultyAdminActivity a) { this.activity = a; }
    @Override
    public void onClick(View v) {
        activity.selectedTypes.clear();
        if (activity.cbSelectAllType.isChecked()) {
            activity.selectedTypes.addAll(activity.typeList);
        }
        activity.typeAdapter.notifyDataSetChanged();
        activity.txtType.setText(
                activity.getSelectedTypeNames().isEmpty()
                        ? activity.getResources().getString(R.string.Select_Type)
                        : activity.getSelectedTypeNames());
    }
}
