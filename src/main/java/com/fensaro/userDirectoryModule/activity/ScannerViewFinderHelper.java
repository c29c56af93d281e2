package com.fensaro.userDirectoryModule.activity;

import android.content.Context;

import j.b.a.a.k_2;
import j.b.a.b.b_2;

/**
 * Hands back the activity's CustomViewFinderOverlay from the a(Context) override, so the scanner
 * uses that overlay.
 */
class ScannerViewFinderHelper extends b_2 {
    final CustomViewFinderScannerActivity activity;

    @Override

    protected k_2 a(Context context) {
        return new CustomViewFinderScannerActivity.CustomViewFinderOverlay(context);
    }

    ScannerViewFinderHelper(CustomViewFinderScannerActivity customViewFinderScannerActivity, Context context) {
        super(context);
        this.activity = customViewFinderScannerActivity;
    }
}
