/*
 * MediaRecorder info listener for AddAnnouncementActivity that only writes the what and extra
 * codes to the debug log; no recorder state is changed here.
 */
package com.fensaro.announcement;

import android.media.MediaRecorder;
import android.util.Log;

class RecorderInfoListener implements MediaRecorder.OnInfoListener {
    final AddAnnouncementActivity activity;

    RecorderInfoListener(AddAnnouncementActivity addAnnouncementActivity) {
        this.activity = addAnnouncementActivity;
    }

    @Override
    public void onInfo(MediaRecorder mr, int what, int extra) {
        Log.d("AddAnnouncementActivity", "onInfo: " + what + ", " + extra);
    }
}
