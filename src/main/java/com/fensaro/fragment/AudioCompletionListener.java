/*
 * When playback finishes, gives up audio focus through the fragment and sets the given label back
 * to the play-audio text; PauseClickListener does the reverse on a click, requesting focus and
 * showing the pause-audio text.
 */
package com.fensaro.fragment;

import android.app.Activity;
import android.media.MediaPlayer;
import android.widget.TextView;

import com.school365.csi.R;

class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    final StandardDashboardFragment fragment;
    final TextView view;
    final Activity activity;

    AudioCompletionListener(StandardDashboardFragment standardDashboardFragment, TextView textView, Activity activity) {
        this.fragment = standardDashboardFragment;
        this.view = textView;
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.fragment.abandonAudioFocus(this.fragment.context);
        this.view.setText(this.activity.getResources().getString(R.string.play_audio));
    }
}
