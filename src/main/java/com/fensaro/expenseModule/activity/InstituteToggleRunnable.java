/*
 * When run, clicks btnToggleInstitute on the activity of the InstituteClickListener that posted
 * it, so that button's own click handling runs.
 */
package com.fensaro.expenseModule.activity;

class InstituteToggleRunnable implements Runnable {
    final InstituteClickListener listener;

    InstituteToggleRunnable(InstituteClickListener instituteClickListener) {
        this.listener = instituteClickListener;
    }

    @Override
    public void run() {
        this.listener.owner.activity.btnToggleInstitute.performClick();
    }
}
