/*
 * Re-registers the activity as the scanner's result handler when run, which happens 500 ms after
 * each scan.
 */
package com.fensaro.attendance;

class ScanResumeRunnable implements Runnable {
    final AttendanceScannerActivity activity;

    ScanResumeRunnable(AttendanceScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scannerView.setResultHandler(activity);

    }
}
