/*
 * Receives the result of the fragment's openOrDownload call started from an AnnouncementCallback
 * click, and switches the announcement card between its download option and its player.
 */
package com.fensaro.fragment;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class AudioDownloadResultListener implements StandardDashboardFragment.FileOpenCallback {
    final AnnouncementCallback owner;

    AudioDownloadResultListener(AnnouncementCallback announcementCallback) {
        this.owner = announcementCallback;
    }

    @Override
    public void onFailure() {
        // On failure the download option is shown again so the user can retry, and a short "Fail"
        // toast appears.
        this.owner.fragment.downloadAudioContainer.setVisibility(View.VISIBLE);
        this.owner.fragment.linearAnnouncementAudioContainer.setVisibility(View.GONE);
        Toast.makeText(this.owner.fragment.context, "Fail", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFileReady(Uri uri) {
        this.owner.fragment.downloadAudioContainer.setVisibility(View.GONE);
        this.owner.fragment.linearAnnouncementAudioContainer.setVisibility(View.VISIBLE);
        // On success the ready URI goes to the same player setup that AnnouncementCallback uses
        // when the file is already present.
        StandardDashboardFragment standardDashboardFragment = this.owner.fragment;
        standardDashboardFragment.setupMediaPlayer(standardDashboardFragment.audioHelper, standardDashboardFragment.activity, uri, standardDashboardFragment.imgActionPlay, standardDashboardFragment.imgActionPause, standardDashboardFragment.seekBarMedia, standardDashboardFragment.txtRunTime, standardDashboardFragment.txtAudioInstruction);
    }
}
