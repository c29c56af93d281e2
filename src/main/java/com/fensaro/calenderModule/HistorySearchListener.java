/*
 * Handles search on the history attendance screen. Each text change is stored in searchQuery and
 * passed to the adapter's text filter if an adapter exists. Submit returns false, so the search
 * view keeps its default behaviour, while a change returns true to mark it handled.
 */
package com.fensaro.calenderModule;

import androidx.appcompat.widget.SearchView;

class HistorySearchListener implements SearchView.OnQueryTextListener {
    final HistoryAttendance attendance;

    HistorySearchListener(HistoryAttendance attendance) {
        this.attendance = attendance;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        this.attendance.searchQuery = newText;
        if(this.attendance.adapter != null) {
            this.attendance.adapter.filterByText(newText);

        }

        return true;
    }
}
