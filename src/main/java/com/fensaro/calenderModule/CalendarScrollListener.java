/*
 * Loads the next page of calendar events as the list is scrolled to its end, but only while the
 * class filter reads "all" and a network is available. The fetch appends a page for the selected
 * month and year, falling back to the current ones when none is set.
 */
package com.fensaro.calenderModule;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.common.utils.CommonUtils;

import java.util.Calendar;

class CalendarScrollListener extends RecyclerView.OnScrollListener {
    final CalendarActivity activity;

    CalendarScrollListener(CalendarActivity calendarActivity) {
        activity = calendarActivity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Read on every scroll event, so the spinner must have a selected item by then.
        String selected = activity.classSpinner.getSelectedItem().toString();

        if (CommonUtils.checkNetworkConnectivity(activity) && selected.toLowerCase().equalsIgnoreCase("all")) {
            int childCount = activity.layoutManager.getChildCount();
            int itemCount = activity.layoutManager.getItemCount();
            // overscrollMode holds the first visible adapter position, not a scroll mode.
            int overscrollMode = activity.layoutManager.findFirstVisibleItemPosition();
            // Loads only when no request is running, the last row is visible, the list is
            // non-empty (position >= 0) and fewer items are loaded than pendingCount. Example: 5
            // visible rows starting at position 15 with 20 items gives 5 + 15 >= 20, so a load
            // starts if pendingCount is above 20.
            if (!activity.loading && childCount + overscrollMode >= itemCount && overscrollMode >= 0 && itemCount < activity.pendingCount) {
                Calendar instance = Calendar.getInstance();
                // Date.getMonth is zero-based, hence the +1. March becomes "03". The current month
                // and year are used only when no month or year has been selected yet.
                activity.selectedMonth = activity.selectedMonth != null ? activity.selectedMonth : String.format("%02d", Integer.valueOf(instance.getTime().getMonth() + 1));
                activity.selectedYear = activity.selectedYear != null ? activity.selectedYear : String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
                // firstLoad false together with the final false argument marks the fetch as an
                // appended page.
                activity.firstLoad = false;
                activity.fetchCalendarData(activity.selectedMonth, activity.selectedYear, activity.pageSize, activity.pageNumber, false);
            }
        }
    }
}
