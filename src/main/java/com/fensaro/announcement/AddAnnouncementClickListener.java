/*
 * Click listener that, whichever view was clicked, asks the AddAnnouncementActivity to request
 * audio focus, passing the activity's own context field.
 */
package com.fensaro.announcement;

import android.view.View;

class AddAnnouncementClickListener implements View.OnClickListener {
    final AddAnnouncementActivity activity;

    AddAnnouncementClickListener(AddAnnouncementActivity addAnnouncementActivity) {
        this.activity = addAnnouncementActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.requestAudioFocus(this.activity.context);
    }
}
