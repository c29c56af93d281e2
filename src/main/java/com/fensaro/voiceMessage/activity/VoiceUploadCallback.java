package com.fensaro.voiceMessage.activity;

import android.widget.Toast;

import com.fensaro.model.VoiceMessageListModel;
import com.fensaro.socket.fileUtils.FileDownloader;

import java.io.File;

/**
 * Download of the chosen template's clip: once it is on the device the template is shown again,
 * now ready to play.
 */
class VoiceUploadCallback implements FileDownloader.DownloadListener2 {
    final SendVoiceMessageActivity activity;
    final VoiceMessageListModel.DataBean items;

    VoiceUploadCallback(SendVoiceMessageActivity activity, VoiceMessageListModel.DataBean items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onComplete(File file, String type) {
        activity.showVoice(items);
    }

    @Override
    public void onError(Exception e, String type) {
        Toast.makeText(activity.context, "Download failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onProgress(String type, int downloaded) {
    }
}
