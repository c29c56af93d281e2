package com.fensaro.userRemarksModule;

/**
 * Resets everything: clears the type + category selections, clears both
 * date pickers, clears the Public/Private checkboxes, and sets pageNumber
 * and offset back to 0 so the next fetch reads from the top. Doesn't itself
 * kick off the fetch.
 */
class RemarksListClearFiltersClickListener implements android.view.View.OnClickListener {

    final RemarksListFacultyAdminActivity activity;

    RemarksListClearFiltersClickListener(RemarksListFacultyAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        // Only the working selections change. storedTypeIds, storedFromDate and the other stored
        // filters keep their values until the apply listener copies them again.
        activity.selectedTypes.clear();
        activity.typeAdapter.notifyDataSetChanged();
        activity.selectedCategories.clear();
        activity.categoryAdapter.notifyDataSetChanged();
        activity.cbSelectAllType.setChecked(false);
        activity.cbSelectAllCategory.setChecked(false);
        // Calendars become null but the date strings become empty, so readers of fromDate and
        // toDate get "" and never null.
        activity.fromCalendar = null;
        activity.fromDate = "";
        activity.edtRemarkFromDate.setText("");
        activity.toCalendar = null;
        activity.toDate = "";
        activity.edtRemarkToDate.setText("");
        activity.pageNumber = 0;
        activity.offset = 0;
        activity.cbPrivate.setChecked(false);
        activity.cbPublic.setChecked(false);
    }
}
