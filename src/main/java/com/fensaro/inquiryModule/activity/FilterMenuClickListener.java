/*
 * Toggles the dashboard's filter sheet when the filter menu item is clicked; returning false
 * leaves the click unconsumed for later handlers.
 */
package com.fensaro.inquiryModule.activity;

import android.view.MenuItem;

import com.school365.csi.R;

class FilterMenuClickListener implements MenuItem.OnMenuItemClickListener {
    final InquiryDashboardActivity activity;

    FilterMenuClickListener(InquiryDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_filter) {
            this.activity.toggleFilterSheet();
        }
        return false;
    }
}
