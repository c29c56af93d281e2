/*
 * Plugs this app's drawables, layouts and view IDs into the andpdf viewer activity for page
 * arrows, zoom, the page-number dialog and the password prompt.
 */
package com.fensaro.classroom.materialstore;

import android.os.Bundle;

import com.school365.csi.R;

/**
 * Adds no behaviour of its own. It only hands fixed resource IDs to its superclass through its
 * resource getters.
 */
public class PdfViewActivity extends net.sf.andpdf.pdfviewer.PdfViewerActivity {
    /**
     * Only calls the superclass, so all startup behaviour belongs to the viewer.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getNextPageImageResource() {
        return R.drawable.right_arrow;
    }

    @Override
    public int getPdfPageNumberEditField() {
        return R.id.pagenum_edit;
    }

    @Override
    public int getPdfPageNumberResource() {
        return R.layout.dialog_pagenumber;
    }

    @Override
    public int getPdfPasswordEditField() {
        return R.id.etPassword;
    }

    @Override
    public int getPdfPasswordExitButton() {
        return R.id.btExit;
    }

    /**
     * The password layout and its three IDs come from separate getters, so changing this layout
     * means checking the field, OK and exit getters too.
     */
    @Override
    public int getPdfPasswordLayoutResource() {
        return R.layout.pdf_file_password;
    }

    @Override
    public int getPdfPasswordOkButton() {
        return R.id.btOK;
    }

    @Override
    public int getPreviousPageImageResource() {
        return R.drawable.left_arrow;
    }

    @Override
    public int getZoomInImageResource() {
        return R.drawable.zoom_in;
    }

    @Override
    public int getZoomOutImageResource() {
        return R.drawable.zoom_out;
    }
}
