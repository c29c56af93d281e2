/*
 * Receives the result of an audio download started by AudioPlayButtonListener and switches that
 * row between its download view and its player view. On success, it passes the file URI and the
 * row's player widgets to the adapter's startAudioPlayer, using the player stored under the
 * announcement's id. On error, it brings back the download view and shows a short toast.
 */
package com.fensaro.announcement.adapters;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class AudioDownloadCallback implements AdapterAnnouncementList.OnFileReadyListener {
    final AudioPlayButtonListener parent;

    AudioDownloadCallback(AudioPlayButtonListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFileReady(Uri uri) {
        parent.holder.downloadAudioContainer.setVisibility(View.GONE);
        parent.holder.playerLayoutContainer.setVisibility(View.VISIBLE);
        parent.adapter.startAudioPlayer(parent.adapter.audioPlayers.get(parent.adapter.announcements.get(parent.position).getAnnouncement_id()), parent.adapter.activity, uri,
                parent.holder.imgActionPlay,
                parent.holder.imgActionPause,
                parent.holder.mediaSeekbar, parent.holder.txtRunTime, parent.holder.txtTotalTime, parent.holder.txtAudioInstruction, parent.position);

    }

    @Override
    public void onFileError() {
        parent.holder.downloadAudioContainer.setVisibility(View.VISIBLE);
        parent.holder.playerLayoutContainer.setVisibility(View.GONE);
        Toast.makeText(parent.adapter.activity, "Fail", Toast.LENGTH_SHORT).show();
    }
}
