package com.fensaro.holidayCalendarModule.activities;

/**
 * Runs classAdapter.notifyDataChanged() on the create screen whenever it is posted.
 */
class CreateClassRefreshRunnable implements Runnable {
   final HolidayCalenderCreateActivity activity;

   CreateClassRefreshRunnable(HolidayCalenderCreateActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      this.activity.classAdapter.notifyDataChanged();
   }
}
