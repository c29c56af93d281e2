/*
 * Binds the dashboard grid through DashboardAdapter and forwards each grid tap's key to
 * openDashboardItem on the fragment's dashboardActivity.
 */
package com.fensaro.fragment;

import android.content.Context;

import com.fensaro.Dashboard.DashboardAdapter;

import java.util.List;

class DashboardItemAdapter extends DashboardAdapter {
    final StandardDashboardFragment fragment;

    DashboardItemAdapter(StandardDashboardFragment standardDashboardFragment, Context context, List list) {
        super(context, list);
        this.fragment = standardDashboardFragment;
    }

    @Override
    public void onGridItemClick(int key) {
        // The card's key (its icon) is passed on unchanged.
        this.fragment.dashboardActivity.openDashboardItem(key);
    }
}
