/*
 * Resets every filter control on the timeline: type and category selections, both select-all
 * boxes, the from and to dates, the privacy checkboxes and paging.
 */
package com.fensaro.userRemarksModule;

import android.view.View;

class ClearFiltersClickListener implements View.OnClickListener {

    final RemarkTimeLineActivity activity;

    ClearFiltersClickListener(RemarkTimeLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each adapter is notified right after its selection set is cleared, so the checklist
        // redraws with nothing selected.
        activity.selectedTypes.clear();
        activity.typeAdapter.notifyDataSetChanged();
        activity.selectedCategories.clear();
        activity.categoryAdapter.notifyDataSetChanged();
        activity.cbSelectAllType.setChecked(false);
        activity.cbSelectAllCategory.setChecked(false);
        // Each calendar is set to null and its stored date string emptied along with its text
        // field.
        activity.fromCalendar = null;
        activity.storedFromDate = "";
        activity.edtRemarkFromDate.setText("");
        activity.toCalendar = null;
        activity.storedToDate = "";
        activity.edtRemarkToDate.setText("");
        // Nothing is reloaded here. The stored filter values used by loads change only when the
        // apply listener copies these cleared selections.
        activity.pageNumber = 0;
        activity.offset = 0;
        activity.cbPrivate.setChecked(false);
        activity.cbPublic.setChecked(false);
    }
}
