/*
 * MediaRecorder error listener for AddAnnouncementActivity that only writes the what and extra
 * codes to the debug log; the recorder is not stopped or reset here.
 */
package com.fensaro.announcement;

import android.media.MediaRecorder;
import android.util.Log;

class RecorderErrorListener implements MediaRecorder.OnErrorListener {
    final AddAnnouncementActivity activity;

    RecorderErrorListener(AddAnnouncementActivity addAnnouncementActivity) {
        this.activity = addAnnouncementActivity;
    }

    @Override
    public void onError(MediaRecorder mr, int what, int extra) {
        Log.d("AddAnnouncementActivity", "onError: " + what + ", " + extra);
    }
}
