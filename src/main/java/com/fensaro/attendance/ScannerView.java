package com.fensaro.attendance;

import android.content.Context;

import j.b.a.a.k_2;
import j.b.a.b.b_2;

/**
 * Scanner view whose overlay is a new AttendanceScannerActivity.ScannerOverlayView; the activity
 * reference is kept alongside.
 */
class ScannerView extends b_2 {
    final AttendanceScannerActivity activity;

    ScannerView(AttendanceScannerActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected k_2 a(Context context) {
        return new AttendanceScannerActivity.ScannerOverlayView(context);
    }
}
