package com.fensaro.calenderModule.ParentDashboardNew;

import android.view.MenuItem;
import android.view.View;

import androidx.core.view.MenuItemCompat;

import com.school365.csi.R;

/**
 * Collapsing the search field closes the search toolbar again.
 */
class SearchMenuItemListener implements MenuItemCompat.OnActionExpandListener {

    final DashboardActivity activity;

    SearchMenuItemListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        activity.animateSearchToolbar(R.id.searchtoolbar, 1, true, false);
        return true;
    }
}
