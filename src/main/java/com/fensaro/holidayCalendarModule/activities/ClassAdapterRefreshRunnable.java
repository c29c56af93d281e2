package com.fensaro.holidayCalendarModule.activities;

/**
 * Runs classAdapter.notifyDataChanged() 200 ms after a single class checkbox changes.
 */
class ClassAdapterRefreshRunnable implements Runnable {
   final CreateClassCheckListener outer;

   ClassAdapterRefreshRunnable(CreateClassCheckListener outer) {
      this.outer = outer;
   }

   @Override
   public void run() {
      this.outer.binder.activity.classAdapter.notifyDataChanged();
   }
}
