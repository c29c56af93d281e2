/*
 * Moves playback forward one step per timer tick. The task runs on the timer's thread, so it posts
 * the work to the activity's handler, which shows the current point and then either advances the
 * index or stops playback and rewinds.
 */
package com.fensaro.transportation;

import android.util.Log;

import java.util.TimerTask;

class RoutePlayBackTimerTask extends TimerTask {

    private final RoutePlayBackActivity activity;

    RoutePlayBackTimerTask(RoutePlayBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        // With no handler there is nowhere to post the work, so the tick is skipped.
        if (activity.handler == null) {
            return;
        }

        activity.handler.post(
                () -> {
                    activity.showPlaybackPoint(activity.playbackIndex);

                    Log.i(com.fensaro.transportation.RoutePlayBackActivity.TAG, "run: intCurrentArrayPosition >> " + activity.playbackIndex);

                    // With 5 logs, the ticks advance through indexes 0 to 4, and the tick at index
                    // 5 stops playback and resets both the index and the seek bar to 0.
                    if (activity.playbackIndex == activity.trackingLogs.size()) {

                        activity.stopPlayback();

                        activity.playbackIndex = 0;

                        activity.playbackSeekBar.setProgress(activity.playbackIndex);

                    } else {

                        activity.updateSeekBarProgress();

                        activity.playbackIndex++;

                    }

                });
    }

}
