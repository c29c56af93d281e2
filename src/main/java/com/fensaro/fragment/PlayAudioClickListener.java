/*
 * A click makes the fragment abandon audio focus with its context and resets the given TextView to
 * the play_audio string, read through the held activity's resources.
 */
package com.fensaro.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.school365.csi.R;

class PlayAudioClickListener implements View.OnClickListener {

    final StandardDashboardFragment fragment;
    final TextView textView;
    final Activity activity;

    PlayAudioClickListener(StandardDashboardFragment fragment, TextView textView, Activity activity) {
        this.fragment = fragment;
        this.textView = textView;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        fragment.abandonAudioFocus(fragment.context);
        textView.setText(activity.getResources().getString(R.string.play_audio));
    }
}
