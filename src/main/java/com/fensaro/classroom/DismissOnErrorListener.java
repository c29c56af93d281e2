package com.fensaro.classroom;

import android.app.ProgressDialog;

class DismissOnErrorListener
        implements e.a.a.s.a_2 {
    final MemberDetailActivity activity;
    final ProgressDialog progressDialog;

    DismissOnErrorListener(MemberDetailActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void a(e.a.a.x error) {
        progressDialog.dismiss();
    }
}
