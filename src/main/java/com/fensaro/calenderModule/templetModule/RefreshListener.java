/*
 * On a swipe-to-refresh it sets needsRefresh, empties both template lists and calls
 * fetchTemplates(true). The lists are cleared first because list replies append to templates.
 */
package com.fensaro.calenderModule.templetModule;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final TemplateListingActivity activity;

    RefreshListener(TemplateListingActivity templateListingActivity) {
        this.activity = templateListingActivity;
    }

    @Override
    public void onRefresh() {
        this.activity.needsRefresh = true;
        this.activity.templates.clear();
        this.activity.filteredTemplates.clear();
        activity.fetchTemplates(true);
    }
}
