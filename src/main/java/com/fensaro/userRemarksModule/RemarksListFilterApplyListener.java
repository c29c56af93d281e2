/*
 * Applies the filter panel. It copies the pending selections (types, categories, both dates and
 * privacy) into the activity's stored fields, resets pageNumber and offset to 0, and then calls
 * fetchRemarks. Paging is reset before the fetch so the request starts from the first page.
 */
package com.fensaro.userRemarksModule;

class RemarksListFilterApplyListener implements android.view.View.OnClickListener {

    final RemarksListFacultyAdminActivity activity;

    RemarksListFilterApplyListener(RemarksListFacultyAdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        activity.pageNumber = 0;
        activity.offset = 0;
        activity.storedTypeIds = activity.getSelectedTypeIds();
        activity.storedCategoryIds = activity.getSelectedCategoryIds();
        activity.storedFromDate = activity.fromDate;
        activity.storedToDate = activity.toDate;
        activity.storedPrivacy = activity.setupPrivacyFilter();
        activity.fetchRemarks();
    }

}
