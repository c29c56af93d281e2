package com.fensaro.userDirectoryModule.activity;

class QrSearchErrorListener implements e.a.a.s.a_2 {
    final CustomViewFinderScannerActivity activity;

    QrSearchErrorListener(CustomViewFinderScannerActivity customViewFinderScannerActivity) {
        this.activity = customViewFinderScannerActivity;
    }

    @Override
    public void a(e.a.a.x error) {
        error.printStackTrace();
    }
}
