/*
 * Turns the playback seek bar's position into an index in the activity's tracking logs. It moves
 * the map to that point unless the activity has set isSeeking to mark the change as its own.
 */
package com.fensaro.transportation;

import android.util.Log;
import android.widget.SeekBar;

class RoutePlayBackSeekListener implements SeekBar.OnSeekBarChangeListener {

    int progress;
    int progressMax;

    private final RoutePlayBackActivity activity;

    RoutePlayBackSeekListener(RoutePlayBackActivity activity) {
        this.activity = activity;
        progressMax = 100;
        progress = 0;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        int routeBodyDataSize = activity.trackingLogs.size();

        Log.i(com.fensaro.transportation.RoutePlayBackActivity.TAG, "onProgressChanged: progress >> " + progress);
        this.progress = progress;
        //calculating the current location
        activity.playbackIndex = this.progress * routeBodyDataSize / progressMax;
        Log.i(com.fensaro.transportation.RoutePlayBackActivity.TAG, "onProgressChanged: currentArrayPosition >> " + activity.playbackIndex);
        //setting to the map

        if (!activity.isSeeking) {
            activity.showPlaybackPoint(activity.playbackIndex);
        }

        // The flag skips only one change and is then reset, so the next drag moves the map again.
        activity.isSeeking = false;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

}
