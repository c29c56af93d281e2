/*
 * Scanner view that swaps the library's default viewfinder drawing for the activity's
 * CustomViewFinderOverlay.
 */
package com.fensaro.userDirectoryModule.activity;

import android.content.Context;

import me.dm7.barcodescanner.core.IViewFinder;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

class ScannerViewFinderHelper extends ZXingScannerView {
    final CustomViewFinderScannerActivity activity;

    @Override

    protected IViewFinder createViewFinderView(Context context) {
        return new CustomViewFinderScannerActivity.CustomViewFinderOverlay(context);
    }

    ScannerViewFinderHelper(CustomViewFinderScannerActivity customViewFinderScannerActivity, Context context) {
        super(context);
        this.activity = customViewFinderScannerActivity;
    }
}
