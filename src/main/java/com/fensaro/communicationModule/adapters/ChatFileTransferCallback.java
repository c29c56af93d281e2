/*
 * Behaves like ChatFileProgressListener without the logging: progress goes into the adapter's
 * downloadProgress map by id, and on completion or error the entry is removed and the row at the
 * captured position is redrawn.
 */
package com.fensaro.communicationModule.adapters;

import com.fensaro.socket.fileUtils.FileDownloader;

import java.io.File;

class ChatFileTransferCallback implements FileDownloader.DownloadListener2 {
    final CustomChatMessagesDisplayAdapter adapter;
    final int position;

    ChatFileTransferCallback(CustomChatMessagesDisplayAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onComplete(File file, String id) {
        adapter.downloadProgress.remove(id);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onProgress(String id, int progress) {
        // Remove then put leaves one entry holding the latest progress.
        adapter.downloadProgress.remove(id);
        adapter.downloadProgress.put(id, progress);
    }

    @Override
    public void onError(Exception e, String id) {
        adapter.downloadProgress.remove(id);
        adapter.notifyItemChanged(position);
    }
}
