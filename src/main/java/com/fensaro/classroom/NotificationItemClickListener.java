/*
 * Opens whatever a tapped notification points to. Online, it records the notification's identifier
 * on the activity, passes its type, action id, report URL, exam id and creation value to
 * openNotificationTarget, and redraws the list. Offline, it opens only notifications that have a
 * notificationread marker in preferences, and it does not redraw the list.
 */
package com.fensaro.classroom;

import android.view.View;
import android.widget.AdapterView;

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
        // The type is compared ignoring case. For type ld the class id is copied to the activity,
        // and other types keep the previous classId value.
        if (this.activity.notifications.get(position).getNotificationType().equalsIgnoreCase("ld"))
            this.activity.classId = this.activity.notifications.get(position).getClassId();
        // The ld step comes before the network check, so classId is updated both online and
        // offline.
        if (NetworkUtil.isNetworkAvailable(this.activity.context)) {
            this.activity.occasionId = this.activity.notifications.get(position).getIdentifierId();
            this.activity.notifications.get(position).getExamId();
            this.activity.openNotificationTarget(this.activity.notifications.get(position), this.activity.notifications.get(position).notificationType, this.activity.notifications.get(position).getActionId(), this.activity.notifications.get(position).getReportUrl(), this.activity.notifications.get(position).getExamId(), this.activity.notifications.get(position).getOnCreate());
            ((NotificationActivity.NotificationAdapter) this.activity.notificationList.getAdapter()).notifyDataSetChanged();
        } else if (PrefsHelper.contains("notificationread" + this.activity.notifications.get(position).notificationId)) {
            // Offline: only open notifications that were already read
            this.activity.occasionId = this.activity.notifications.get(position).getIdentifierId();
            this.activity.openNotificationTarget(this.activity.notifications.get(position), this.activity.notifications.get(position).notificationType, this.activity.notifications.get(position).getActionId(), this.activity.notifications.get(position).getReportUrl(), this.activity.notifications.get(position).getExamId(), this.activity.notifications.get(position).getOnCreate());
        }

    }
}
