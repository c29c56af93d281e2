package com.fensaro.classroom;

import android.view.View;

class NotificationErrorListener2 implements e.a.a.s.a_2 {
    final NotificationActivity activity;

    NotificationErrorListener2(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e.a.a.x error) {
        this.activity.loadingProgress.setVisibility(View.GONE);
    }
}
