/*
 * Runnable that deletes the given file if it exists, and leaves a null file or one that is already
 * gone alone.
 */
package com.fensaro.socket.fileUtils;

import java.io.File;

class FileDeleteTask implements Runnable {
    final DownloadCallback owner;
    final File file;

    FileDeleteTask(DownloadCallback owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public void run() {
        if (file != null && file.exists())
            file.delete();
    }
}
