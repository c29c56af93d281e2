package com.fensaro.classroom.materialstore;

import android.os.Bundle;

import com.school365.csi.R;

/**
 * Adds no behaviour of its own. It only hands fixed resource IDs to its superclass through a() to
 * j().
 */
public class PdfViewActivity extends net.sf.andpdf.pdfviewer.PdfViewerActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Each method always returns the same resource, so changing an ID here changes what the
     * superclass receives.
     */
    @Override
    public int a() {
        return R.drawable.right_arrow;
    }

    @Override
    public int b() {
        return R.id.pagenum_edit;
    }

    @Override
    public int c() {
        return R.layout.dialog_pagenumber;
    }

    @Override
    public int d() {
        return R.id.etPassword;
    }

    @Override
    public int e() {
        return R.id.btExit;
    }

    @Override
    public int f() {
        return R.layout.pdf_file_password;
    }

    @Override
    public int g() {
        return R.id.btOK;
    }

    @Override
    public int h() {
        return R.drawable.left_arrow;
    }

    @Override
    public int i() {
        return R.drawable.zoom_in;
    }

    @Override
    public int j() {
        return R.drawable.zoom_out;
    }
}
