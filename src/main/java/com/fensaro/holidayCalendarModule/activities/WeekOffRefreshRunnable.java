package com.fensaro.holidayCalendarModule.activities;

/**
 * Runs dayFrequencyAdapter.notifyDataSetChanged() once the 500 ms delay set by the select-all listener has passed.
 */
class WeekOffRefreshRunnable implements Runnable {
   final WeekOffSelectAllCheckListener listener;

   WeekOffRefreshRunnable(WeekOffSelectAllCheckListener listener) {
      this.listener = listener;
   }

   @Override
   public void run() {
      this.listener.activity.dayFrequencyAdapter.notifyDataSetChanged();
   }
}
