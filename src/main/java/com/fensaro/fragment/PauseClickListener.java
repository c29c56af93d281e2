/*
 * On click, requests audio focus through the fragment and sets the given label to the pause-audio
 * text; AudioCompletionListener sets it back to the play text when playback ends.
 */
package com.fensaro.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.school365.csi.R;

class PauseClickListener implements View.OnClickListener {
    final StandardDashboardFragment fragment;
    final TextView view;
    final Activity activity;

    PauseClickListener(StandardDashboardFragment standardDashboardFragment, TextView textView, Activity activity) {
        this.fragment = standardDashboardFragment;
        this.view = textView;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.fragment.requestAudioFocus(this.fragment.context);
        this.view.setText(this.activity.getResources().getString(R.string.pause_audio));
    }
}
