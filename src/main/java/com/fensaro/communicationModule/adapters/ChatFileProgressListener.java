/*
 * Download callback tied to one row of CustomChatMessagesDisplayAdapter. It keeps the adapter's
 * downloadProgress map, keyed by download id, and asks the adapter to redraw its row when a
 * download ends, whether it completes or fails.
 */
package com.fensaro.communicationModule.adapters;

import android.util.Log;

import com.fensaro.socket.fileUtils.FileDownloader;

import java.io.File;

class ChatFileProgressListener implements FileDownloader.DownloadListener2 {
    final CustomChatMessagesDisplayAdapter adapter;
    final int position;

    ChatFileProgressListener(CustomChatMessagesDisplayAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onComplete(File file, String id) {
        // The row redrawn is the position fixed when this listener was made; it is not looked up
        // again.
        adapter.downloadProgress.remove(id);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onProgress(String id, int progress) {
        Log.i(adapter.TAG, " <<<File>>> " + progress + " : " + id);
        // Only the map changes here, leaving one entry with the latest progress; the row is not
        // redrawn until onComplete or onError.
        adapter.downloadProgress.remove(id);
        adapter.downloadProgress.put(id, progress);
    }

    @Override
    public void onError(Exception e, String id) {
        adapter.downloadProgress.remove(id);
        adapter.notifyItemChanged(position);
    }
}
