/*
 * Delayed task posted by the select-all job-titles listener; it refreshes the job adapter so the
 * newly added selections show as checked.
 */
package com.fensaro.holidayCalendarModule.activities;

class RefreshRunnable implements Runnable {
    final SelectAllJobTitlesListener owner;

    RefreshRunnable(SelectAllJobTitlesListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.activity.jobAdapter.notifyDataSetChanged();
    }
}
