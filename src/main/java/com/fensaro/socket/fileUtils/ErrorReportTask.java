/*
 * Runnable that passes a download's exception, which may be null, and the callback's fileName to
 * that callback's listener.onError.
 */
package com.fensaro.socket.fileUtils;

public class ErrorReportTask implements Runnable {
    final DownloadCallback owner;
    final Exception exception;

    ErrorReportTask(DownloadCallback owner, Exception exception) {
        this.owner = owner;
        this.exception = exception;
    }

    @Override
    public void run() {
        owner.listener.onError(exception, owner.fileName);
    }
}
