/*
 * Applies the class choices from the bottom sheet: it hides the sheet, shows the action bar again,
 * joins the selected class ids into a comma-separated filter and reloads the material list from
 * its first page.
 */
package com.fensaro.materialStoreModule.activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class ApplyClassFilterListener implements View.OnClickListener {
    final MaterialStoreListActivity activity;

    ApplyClassFilterListener(MaterialStoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        activity.getSupportActionBar().show();
        activity.selectedClassFilter = "0";

        // With no class selected the filter stays "0"; for selected ids 3 and 7 the loop builds
        // "3,7".
        for (int i = 0; i < activity.selectedClasses.size(); i++) {
            if (i == 0) {
                activity.selectedClassFilter = "" + activity.selectedClasses.get(i).getId();
            } else {
                activity.selectedClassFilter = activity.selectedClassFilter + "," + activity.selectedClasses.get(i).getId();
            }
        }
        activity.pageOffset = 0;
        activity.loadMaterialPage();
    }
}
