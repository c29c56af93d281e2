/*
 * When run, clicks the institute toggle button of the listener's activity.
 */
package com.fensaro.expenseModule.activity;

class InstituteToggleRunnable2 implements Runnable {
    final InstituteClickListener2 listener;

    InstituteToggleRunnable2(InstituteClickListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.binder.activity.btnToggleInstitute.performClick();
    }
}
