/*
 * Click handler that takes the shown recording off the screen. It hides the playback row, shows
 * the capture container again, restarts the visualizer, resets the chronometer and stops any
 * playback.
 */
package com.fensaro.voiceMessage.activity;

import android.os.SystemClock;
import android.view.View;

class DeleteVoiceClickListener implements View.OnClickListener {
    final AddVoiceMessgaeActivity activity;

    DeleteVoiceClickListener(AddVoiceMessgaeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectedVoice.setVisibility(View.GONE);
        activity.fmCaptureVoiceContainer.setVisibility(View.VISIBLE);
        activity.visualizerView.startVisualizing();
        // Setting the base to the current elapsed time makes the chronometer read 00:00.
        activity.mTime.setBase(SystemClock.elapsedRealtime());
        try {
            if (activity.voicePlayer != null) {
                activity.voicePlayer.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
