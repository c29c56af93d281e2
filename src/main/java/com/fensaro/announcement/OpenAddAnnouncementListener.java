/*
 * Opens AddAnnouncementActivity when the floating create button on AnnouncementListActivity is
 * clicked, building the intent from that activity's context with no extras.
 */
package com.fensaro.announcement;

import android.content.Intent;
import android.view.View;

class OpenAddAnnouncementListener implements View.OnClickListener {
    final AnnouncementListActivity activity;

    OpenAddAnnouncementListener(AnnouncementListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent addAnnouncementIntent = new Intent(activity.context, AddAnnouncementActivity.class);
        activity.startActivity(addAnnouncementIntent);
    }
}
