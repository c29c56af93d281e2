/*
 * Play button handler for one announcement's audio. It asks the adapter to fetch the audio URL
 * into the local path and passes an AudioDownloadCallback built on this object. Once the file is
 * ready, that callback reads this object's holder, position and adapter.
 */
package com.fensaro.announcement.adapters;

import android.view.View;

class AudioPlayButtonListener implements View.OnClickListener {
    final String audioUrl;
    final String localPath;
    final AdapterAnnouncementList.AnnouncementViewHolder holder;
    final int position;
   final AdapterAnnouncementList adapter;

    AudioPlayButtonListener(AdapterAnnouncementList adapter, String audioUrl , String localPath, AdapterAnnouncementList.AnnouncementViewHolder holder, int position) {

        this.adapter = adapter;
        this.audioUrl = audioUrl;
        this.localPath = localPath;
        this.holder = holder;
        this.position = position ;
    }

    @Override
    public void onClick(View view) {




        adapter.openAndDownload(audioUrl, localPath, new AudioDownloadCallback(this));
    }
}
