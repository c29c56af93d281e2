/*
 * Posted work that restarts the scanner's camera preview, with the activity as the result handler,
 * so the next code can be scanned.
 */
package com.fensaro.userDirectoryModule.activity;

class ScannerStartRunnable implements Runnable {
    final CustomViewFinderScannerActivity activity;

    ScannerStartRunnable(CustomViewFinderScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.scannerView.resumeCameraPreview(this.activity);
    }
}
