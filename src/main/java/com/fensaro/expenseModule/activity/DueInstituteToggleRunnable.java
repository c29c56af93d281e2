/*
 * When run, clicks the institute toggle button of the listener's activity.
 */
package com.fensaro.expenseModule.activity;

class DueInstituteToggleRunnable implements Runnable {
    final DueInstituteClickListener listener;

    DueInstituteToggleRunnable(DueInstituteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.binder.activity.btnToggleInstitute.performClick();
    }
}
