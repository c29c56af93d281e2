/*
 * Runnable posted by ClassCheckChangeListener; it reaches the calendar activity through the
 * listener's binder and refreshes the class adapter there.
 */
package com.fensaro.holidayCalendarModule.activities;

class ClassCheckRefreshTask implements Runnable {
    ClassCheckRefreshTask(ClassCheckChangeListener parent) {
        this.parent = parent;
    }

    public void run() {
        this.parent.parent.activity.classAdapter.notifyDataChanged();
    }

    final ClassCheckChangeListener parent;
}
