package com.fensaro.classroom;

import android.view.View;
import android.widget.AdapterView;

import com.fensaro.classroom.model.NotificationItem;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.common.NetworkUtil;
import com.fensaro.webserviceConstant.ServiceUris;

import app.storage.prefs.PrefsHelper;
class NotificationItemClickListener implements AdapterView.OnItemClickListener {
    final NotificationActivity activity;

    NotificationItemClickListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CommonUtil.log("Redirect from notification");
        ServiceUris.getNotificationUri().toString();
        if (((NotificationItem) this.activity.notifications.get(position)).getNotificationType().equalsIgnoreCase("ld"))
            this.activity.classId = ((NotificationItem) this.activity.notifications.get(position)).getClassId();
        if (NetworkUtil.isNetworkAvailable(this.activity.context)) {
            this.activity.occasionId = ((NotificationItem) this.activity.notifications.get(position)).getIdentifierId();
            ((NotificationItem) this.activity.notifications.get(position)).getExamId();
            this.activity.openNotificationTarget((NotificationItem) this.activity.notifications.get(position), ((NotificationItem) this.activity.notifications.get(position)).notificationType, ((NotificationItem) this.activity.notifications.get(position)).getActionId(), ((NotificationItem) this.activity.notifications.get(position)).getReportUrl(), ((NotificationItem) this.activity.notifications.get(position)).getExamId(), ((NotificationItem) this.activity.notifications.get(position)).getOnCreate());
            ((NotificationActivity.NotificationAdapter) this.activity.notificationList.getAdapter()).notifyDataSetChanged();
        } else if (PrefsHelper.contains("notificationread" + ((NotificationItem) this.activity.notifications.get(position)).notificationId)) {
            // Offline: only open notifications that were already read
            this.activity.occasionId = ((NotificationItem) this.activity.notifications.get(position)).getIdentifierId();
            this.activity.openNotificationTarget((NotificationItem) this.activity.notifications.get(position), ((NotificationItem) this.activity.notifications.get(position)).notificationType, ((NotificationItem) this.activity.notifications.get(position)).getActionId(), ((NotificationItem) this.activity.notifications.get(position)).getReportUrl(), ((NotificationItem) this.activity.notifications.get(position)).getExamId(), ((NotificationItem) this.activity.notifications.get(position)).getOnCreate());
        }

    }
}
