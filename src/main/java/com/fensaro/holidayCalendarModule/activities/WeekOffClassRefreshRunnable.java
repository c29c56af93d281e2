package com.fensaro.holidayCalendarModule.activities;

/**
 * Runs classListAdapter.notifyDataChanged() 200 ms after a week-off class checkbox changes.
 */
class WeekOffClassRefreshRunnable implements Runnable {
   final WeekOffClassCheckListener outer;

   WeekOffClassRefreshRunnable(WeekOffClassCheckListener outer) {
      this.outer = outer;
   }

   @Override
   public void run() {
      this.outer.binder.activity.classListAdapter.notifyDataChanged();
   }
}
