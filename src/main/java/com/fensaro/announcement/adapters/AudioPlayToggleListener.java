/*
 * Click handler that marks exactly one row's audio as active. After releasing audio focus, it goes
 * through every announcement: each other row's player is paused and its label set to play, while
 * the clicked row's label is set to pause.
 */
package com.fensaro.announcement.adapters;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.school365.csi.R;

class AudioPlayToggleListener implements View.OnClickListener {
   final AdapterAnnouncementList adapter;
   final int position;
   final Activity activity ;

    AudioPlayToggleListener(AdapterAnnouncementList adapter, int position, Activity activity) {
       this.adapter = adapter;
       this.position = position;
        this.activity = activity ;
    }

    @Override
    public void onClick(View view) {
        adapter.releaseAudioFocus(adapter.activity);

        // Every announcement id must have entries in both audioPlayers and audioInstructionViews.
        // With 3 rows and position 1, rows 0 and 2 are paused and relabelled play, and row 1 shows
        // pause.
        for (int i = 0; i < adapter.announcements.size(); i++) {

            if (i != position)
            {
                adapter.audioPlayers.get(adapter.announcements.get(i).getAnnouncement_id()).pause();

                TextView playButton = adapter.audioInstructionViews.get(adapter.announcements.get(i).getAnnouncement_id());

                playButton.setText(activity.getResources().getString(R.string.play_audio));

            }
            else
            {
                TextView playButton = adapter.audioInstructionViews.get(adapter.announcements.get(i).getAnnouncement_id());

                playButton.setText(activity.getResources().getString(R.string.pause_audio));

            }
        }
    }
}
