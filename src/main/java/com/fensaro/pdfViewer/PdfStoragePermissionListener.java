/*
 * Handles a dialog button press by asking the system for permission to read external storage on
 * behalf of the PDF activity, whose context is cast to Activity.
 */
package com.fensaro.pdfViewer;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;

import androidx.core.app.ActivityCompat;

class PdfStoragePermissionListener implements DialogInterface.OnClickListener {

    /*
     * Constructor
     * */
    PdfStoragePermissionListener(PDFActivity activity) {
        this.activity = activity;
    }

    final PDFActivity activity;

    /*
     * Listener method on click
     * */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Request code 123 identifies this request when the result returns.
        ActivityCompat.requestPermissions((Activity) activity.context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 123);
    }
}
