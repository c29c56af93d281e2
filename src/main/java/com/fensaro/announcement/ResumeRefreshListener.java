/*
 * Sets resumeRefreshFlag on AnnouncementListActivity when its adapter reports a data change, so
 * the next onResume skips reloading and clears the flag.
 */
package com.fensaro.announcement;

import com.fensaro.announcement.adapters.AdapterAnnouncementList;

class ResumeRefreshListener implements AdapterAnnouncementList.OnDataChangedListener {
    final AnnouncementListActivity activity;

    ResumeRefreshListener(AnnouncementListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChanged() {
        activity.resumeRefreshFlag = 1;
    }
}
