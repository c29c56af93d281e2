/*
 * Turns an incoming broadcast about a test into a notification. The test and class extras are
 * saved to PrefsHelper together with the session user id, the type extra chooses the activity to
 * open and the message text, and the notification is posted on the my_class_campus channel, which
 * is created first on Android 8.0 and later.
 */
package com.fensaro.classroom.Test;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.fensaro.classroom.ClassRoomDetaiilActivity;
import com.fensaro.common.UserSession;
import com.school365.csi.R;

import app.storage.prefs.PrefsHelper;
public class TestBroadCastReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        Intent openIntent = null;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String testId = intent.getStringExtra("test_id");
        String testName = intent.getStringExtra("test_name");
        String endTime = intent.getStringExtra("end_time");
        String classId = intent.getStringExtra("class_id");
        String className = intent.getStringExtra("class_name");
        // Defaults to 0 when the extra is missing. Any other value leaves openIntent null and
        // description empty.
        int type = intent.getIntExtra("type", 0);

        UserSession userSession = new UserSession(context);
        String studentId = userSession.getUserId();

        // Stored before the notification is built, so the values are in preferences even if the
        // user never taps it.
        PrefsHelper.put("test_id", testId);
        PrefsHelper.put("test_name", testName);
        PrefsHelper.put("user_id", studentId);
        PrefsHelper.put("test_end_time", endTime);
        PrefsHelper.put("class_id", classId);
        PrefsHelper.put("class_name", className);
        PrefsHelper.commit();

        String description = "";

        // Type 0 opens FragmentHelperActivity; CLEAR_TOP with SINGLE_TOP reuses an existing
        // instance at the top of the task instead of stacking another.
        if (type == 0)
        {
            openIntent = new Intent(context, FragmentHelperActivity.class);
            openIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            boolean isAdmin = intent.getBooleanExtra("is_admin", false);

            // The identifier extra is 0 for admins and 1 for everyone else, including when
            // is_admin is absent.
            if (isAdmin)
                openIntent.putExtra("identifier", 0);
            else
                openIntent.putExtra("identifier", 1);

            // Both the lowercase and capitalized word must appear, so a name like Unit Test alone
            // takes the else branch and its different closing string.
            if (testName.contains("test") && testName.contains("Test"))
                description = context.getString(R.string.testResultNotificationText) + " " + "\"" + testName + "\"" + " " + context.getString(R.string.testResultNotificationText2);
            else
                description = context.getString(R.string.testResultNotificationText) + " " + "\" " + testName + "\"" + " " + context.getString(R.string.teastResultNotificationText1);
        }
        else if (type == 1)
        {
            // Type 1 opens ClassRoomDetaiilActivity for class_id with the flag extra set and an
            // empty class name.
            openIntent = new Intent(context, ClassRoomDetaiilActivity.class);
            openIntent.putExtra("class_name", "");
            openIntent.putExtra("flag", true);
            openIntent.putExtra("class_id", classId);

            if (testName.contains("test") && testName.contains("Test"))
                description = context.getString(R.string.testNotificationGetReady) + " " + testName + " "+ context.getString(R.string.testNotificationGetReady10Minutes1);
            else
                description = context.getString(R.string.testNotificationGetReady) + " " + testName + context.getString(R.string.testNotificationGetReady10Minutes);
        }

        // Request code 0 with FLAG_UPDATE_CURRENT means a newer broadcast replaces the extras of
        // any pending intent still held from an earlier one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, openIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelID = "my_class_campus";
            CharSequence name = "My Notifications";
            String channelDescription = "My Class Campus Notification";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Creating a channel with an existing id does not add a second channel, so repeating
            // this on each broadcast keeps one channel.
            NotificationChannel mChannel = new NotificationChannel(channelID,name,importance);
            mChannel.setDescription(channelDescription);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.setVibrationPattern(new long[]{0,1000,500,1000});
            mChannel.enableVibration(true);
            notificationManager.createNotificationChannel(mChannel);
        }
        // Uses the same channel id as above; below Android 8.0 the id is ignored.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,"my_class_campus");

        builder.setContentIntent(pendingIntent);
        //set the icon
        builder.setSmallIcon(R.mipmap.ic_splash_logo);
        builder.setTicker(className);
        builder.setWhen(System.currentTimeMillis());
        builder.setAutoCancel(true);
        builder.setContentTitle((CharSequence) testName);
        builder.setContentText((CharSequence) description);

        Notification notification = builder.build();

        // Sound, vibration, lights and auto-cancel are added on the built Notification on top of
        // the builder settings; the fixed id 0 used when posting makes each new notification
        // replace the previous one.
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        notification.defaults |= Notification.DEFAULT_LIGHTS;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        //send the notification
        notificationManager.notify(0, notification);
    }
}
