/*
 * Feeds search-box text into the analysis adapter's filter as the user types; submitting does
 * nothing extra, and typing is ignored until a response has created the adapter.
 */
package com.fensaro.calenderModule.attendance;

import androidx.appcompat.widget.SearchView;

class AnalysisQueryListener implements SearchView.OnQueryTextListener {
    final AttendanceAnalysisActivity activity;

    AnalysisQueryListener(AttendanceAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (null != activity.adapter && activity.adapter.getFilter() != null) {
            activity.adapter.getFilter().filter(newText);
        }
        return true;
    }
}
