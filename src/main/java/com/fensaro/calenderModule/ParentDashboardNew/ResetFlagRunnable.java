/*
 * Runnable that sets the given activity's backPressedOnce flag back to false each time it runs.
 */
package com.fensaro.calenderModule.ParentDashboardNew;

class ResetFlagRunnable implements Runnable {
    
    final DashboardActivity activity;
    
    ResetFlagRunnable(DashboardActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        activity.backPressedOnce = false;
    }
}
