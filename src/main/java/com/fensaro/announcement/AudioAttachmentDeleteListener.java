/*
 * Confirms removal of the announcement's audio. When editHasAudio is 0 it deletes the local
 * recording files and clears audioUri; otherwise it finds the audio media's attachment id and asks
 * the screen to confirm a server delete with position 10000000, the audio marker. The dialog is
 * closed in every case.
 */
package com.fensaro.announcement;

import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;

import com.fensaro.model.AnnouncementListModel;

import java.io.File;

class AudioAttachmentDeleteListener implements DialogInterface.OnClickListener {
    final AddAnnouncementActivity activity;

    AudioAttachmentDeleteListener(AddAnnouncementActivity addAnnouncementActivity) {
        this.activity = addAnnouncementActivity ;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        // Both outer branches reach the server path when editHasAudio is non-zero, so editHasAudio
        // alone picks local or server removal.
        if (this.activity.editMode == 0 || this.activity.editHasAudio == 0) {
            if (this.activity.editHasAudio == 0) {
                // Local recording only: remove the recorded files
                this.activity.player_layout_container.setVisibility(View.GONE);
                // The file latestFileIn returns for the recording directory is deleted, then every
                // file in the AudioRecorder folder.
                AddAnnouncementActivity.latestFileIn(this.activity.recordingDirectory()).delete();
                File file = new File(Environment.getExternalStorageDirectory().getPath(), "AudioRecorder");
                if (file.isDirectory()) {
                    for (String name : file.list()) {
                        new File(file, name).delete();
                    }
                }
                this.activity.audioUri = null;
            } else {
                // If several media are audio the last one wins; if none is, this initial value is
                // passed on unchanged.
                int attachmentId = 1000000000;
                for (AnnouncementListModel.DataBean.InstituteDetailsBean.MediaBean mediaBean : this.activity.mediaList) {
                    if (mediaBean.getType().equalsIgnoreCase("audio")) {
                        attachmentId = mediaBean.getAttachment_id();
                    }
                }
                this.activity.confirmDeleteAttachment(attachmentId, 10000000);
            }
        } else {
            int attachmentId = 1000000000;
            for (AnnouncementListModel.DataBean.InstituteDetailsBean.MediaBean mediaBean : this.activity.mediaList) {
                if (mediaBean.getType().equalsIgnoreCase("audio")) {
                    attachmentId = mediaBean.getAttachment_id();
                }
            }
            this.activity.confirmDeleteAttachment(attachmentId, 10000000);
        }
        dialogInterface.dismiss();
    }
}
