/*
 * Click handler that releases audio focus through the adapter and resets the given text view to
 * the play-audio label.
 */
package com.fensaro.announcement.adapters;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.school365.csi.R;

class AudioPlayClickListener implements View.OnClickListener {
    final AdapterAnnouncementList adapter;
    final TextView textView;

    AudioPlayClickListener(AdapterAnnouncementList adapter, TextView textView, Activity activity) {
         this.textView = textView ;
        this.adapter = adapter;
        this.activity = activity ;

    }

    final Activity activity  ;

    @Override
    public void onClick(View view) {

        // The release uses the adapter's activity; the activity passed to this listener is used
        // only to look up the label text.
        adapter.releaseAudioFocus(adapter.activity);

        textView.setText(activity.getResources().getString(R.string.play_audio));


    }
}
