package com.fensaro.classroom;

import android.app.ProgressDialog;

class MemberDetailErrorListener3 implements e.a.a.s.a_2 {
    final MemberDetailActivity activity;
    final ProgressDialog dialog;

    MemberDetailErrorListener3(MemberDetailActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void a(e.a.a.x error) {
        this.dialog.dismiss();
    }
}
