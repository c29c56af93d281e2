package com.fensaro.classroom.Test;

import android.app.ProgressDialog;

class DialogDismissErrorListener implements e.a.a.s.a_2 {
    final TestDashboardFragment fragment;
    final ProgressDialog progressDialog;

    DialogDismissErrorListener(TestDashboardFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void a(e.a.a.x error) {
        // Dismisses without checking whether the fragment is attached or the dialog is showing.
        this.progressDialog.dismiss();
    }
}
