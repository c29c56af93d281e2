/*
 * On a download broadcast, posts a fixed completion notification on the "downloads" channel
 * through the activity's NotificationManager.
 */
package com.fensaro.communicationModule.activity;

import android.app.DownloadManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.school365.csi.R;

class DownloadCompleteReceiver extends BroadcastReceiver
{
	final InboxChatMainScreenActivity activity;

	DownloadCompleteReceiver(InboxChatMainScreenActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		// The id falls back to -1 when the extra is absent. It is only logged and does not change
		// the notification.
		long referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
		Log.e("INSIDE", "" + referenceId);
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(activity.activity, "downloads");
		mBuilder.setSmallIcon(R.mipmap.ic_launcher);
		mBuilder.setContentTitle("GadgetSaint");
		mBuilder.setContentText("All Download completed");
		NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		// Channels exist only from Android O. Creating one with an existing id does nothing, so it
		// is safe to do before every notify.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			notificationManager.createNotificationChannel(new NotificationChannel("downloads", "Downloads", NotificationManager.IMPORTANCE_DEFAULT));
		}
		// A constant notification id makes each completion replace the previous notification
		// instead of adding another.
		notificationManager.notify(455, mBuilder.build());
	}
}
