/*
 * When a MediaPlayer finishes, calls the announcement list adapter's releaseAudioFocus with that
 * adapter's own activity field. It then sets the given status text back to the play_audio string,
 * read from the stored activity's resources.
 */
package com.fensaro.announcement.adapters;

import android.app.Activity;
import android.media.MediaPlayer;
import android.widget.TextView;

import com.school365.csi.R;

class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    final AdapterAnnouncementList adapter;
    final TextView statusText;
    final Activity activity;

    AudioCompletionListener(AdapterAnnouncementList adapter, TextView statusText, Activity activity) {
        this.adapter = adapter;
        this.statusText = statusText;
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.adapter.releaseAudioFocus(this.adapter.activity);
        statusText.setText(activity.getResources().getString(R.string.play_audio));
    }
}
