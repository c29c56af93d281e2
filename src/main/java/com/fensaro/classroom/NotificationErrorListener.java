package com.fensaro.classroom;

import android.view.View;

class NotificationErrorListener implements e.a.a.s.a_2 {

    final NotificationActivity activity;


    NotificationErrorListener(NotificationActivity notificationActivity) {
        activity = notificationActivity;
    }

    /**
     * On any request error, stops both the pull-to-refresh spinner and the loading progress, so
     * neither keeps spinning.
     */
    @Override
    public void a(e.a.a.x volleyError) {
        activity.swipeRefresh.setRefreshing(false);
        activity.loadingProgress.setVisibility(View.GONE);
    }


}
