package com.fensaro.calenderModule.ParentDashboardNew;

import android.view.View;

/**
 * The search toolbar's back arrow collapses the search field (which closes the toolbar).
 */
class SearchToolbarClickListener implements View.OnClickListener {

    final DashboardActivity activity;

    SearchToolbarClickListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.filterSearchItem.collapseActionView();
    }
}
