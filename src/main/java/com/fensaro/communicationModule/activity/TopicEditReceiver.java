/*
 * Closes the create/edit topic screen when a broadcast carrying isFlag arrives. For "Edit" it
 * first saves the edited name and category to ChatDatabase2, then returns RESULT_OK with the
 * isEdit and topicName extras. Any other value shows a toast and closes.
 */
package com.fensaro.communicationModule.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.fensaro.Utils.AppUtils;

import app.chat.socket.data.repository.ChatDatabase2;

class TopicEditReceiver extends BroadcastReceiver
{
	final CreateTopicSelectedUsersActivity activity;

	TopicEditReceiver(CreateTopicSelectedUsersActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		if (intent != null && intent.hasExtra("isFlag"))
		{
			if (intent.getStringExtra("isFlag").equalsIgnoreCase("Edit"))
			{
				ChatDatabase2.getInstance().updateTopic(activity.topicId, activity.edtTopic.getText().toString(), activity.selectedCategoryId, AppUtils.UserSession.getProfileId());
				Intent data = new Intent();
				data.putExtra("isEdit", true);
				// Returns the same text that was just saved, as a String.
				data.putExtra("topicName", "" + activity.edtTopic.getText().toString());
				Toast.makeText(context, "Topic is edited.", Toast.LENGTH_SHORT).show();
				activity.setResult(Activity.RESULT_OK, data);
				activity.finish();
			}
			else
			{
				// No result is set here, so the caller receives the default RESULT_CANCELED.
				Toast.makeText(context, "Topic is created.", Toast.LENGTH_SHORT).show();
				activity.finish();
			}
		}
	}
}
