/*
 * Clears every chosen class and resets the class checkboxes, label and filter. It then reloads the
 * store list from its first page and hides the bottom sheet.
 */
package com.fensaro.materialStoreModule.activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.school365.csi.R;

class ClearClassSelectionListener implements View.OnClickListener {
    final MaterialStoreListActivity activity;

    ClearClassSelectionListener(MaterialStoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectedClasses.clear();
        // Rows are rebound after clearing so that ClassItemBinder unchecks each visible checkbox.
        activity.roleAdapter.notifyDataSetChanged();
        activity.cbSelectAllClass.setChecked(false);
        activity.txtClassList.setText(R.string.select_class);
        activity.selectedClassFilter = "0";
        for (int i=0; i<activity.selectedClasses.size();i++) {
            if (i == 0) {
                activity.selectedClassFilter = "" + activity.selectedClasses.get(i).getId();
            } else {
                activity.selectedClassFilter = activity.selectedClassFilter +","+activity.selectedClasses.get(i).getId();
            }
        }
        // The offset is reset before loading so the reload starts from the beginning instead of
        // continuing from the current page.
        activity.pageOffset = 0;
        activity.loadMaterialPage();
        activity.behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }
}
