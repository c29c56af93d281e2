/*
 * Scanner view that supplies the activity's ScannerOverlayView as its viewfinder, while scanning
 * itself stays with ZXingScannerView.
 */
package com.fensaro.attendance;

import android.content.Context;

import me.dm7.barcodescanner.core.IViewFinder;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

class ScannerView extends ZXingScannerView {
    final AttendanceScannerActivity activity;

    ScannerView(AttendanceScannerActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected IViewFinder createViewFinderView(Context context) {

        return new AttendanceScannerActivity.ScannerOverlayView(context);
    }
}
