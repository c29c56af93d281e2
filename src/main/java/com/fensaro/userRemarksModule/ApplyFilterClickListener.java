/*
 * Applies the timeline filter by copying the current type, category, date and privacy selections
 * into the stored filter fields, then reloading remarks from the first page.
 */
package com.fensaro.userRemarksModule;

import android.view.View;

class ApplyFilterClickListener implements View.OnClickListener {

    final RemarkTimeLineActivity activity;

    ApplyFilterClickListener(RemarkTimeLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Paging restarts at zero so the filtered results replace the list instead of continuing
        // from an old offset.
        activity.pageNumber = 0;
        activity.offset = 0;
        activity.storedFilterTypes = activity.getSelectedTypeIds();
        activity.storedFilterCategories = activity.getSelectedCategoryIds();
        // The dates come from the stored date strings, not from the text fields.
        activity.storedFilterFromDate = activity.storedFromDate;
        activity.storedFilterToDate = activity.storedToDate;
        activity.storedFilterPrivacy = activity.getPrivacyFilter();
        activity.loadRemarks();
    }
}
