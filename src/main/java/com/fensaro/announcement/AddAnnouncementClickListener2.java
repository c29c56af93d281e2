package com.fensaro.announcement;

import android.view.View;

/**
 * Same action as playback completion: calls abandonAudioFocus, ignoring which view was clicked.
 */
class AddAnnouncementClickListener2 implements View.OnClickListener {
    final AddAnnouncementActivity activity;

    AddAnnouncementClickListener2(AddAnnouncementActivity addAnnouncementActivity) {
        this.activity = addAnnouncementActivity;
    }

    @Override
    public void onClick(View v) {
        activity.abandonAudioFocus(activity.context);
    }
}
