package com.fensaro.classroom;

import android.app.ProgressDialog;

class MemberDetailSuccessListener implements e.a.a.s.a_2 {
    final MemberDetailActivity activity;
    final ProgressDialog dialog;

    MemberDetailSuccessListener(MemberDetailActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void a(e.a.a.x error) {
    }
}
