/*
 * Keeps the topic name counter in step with the text field, showing the current length out of 30.
 */
package com.fensaro.communicationModule.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

class CreateTopicNameWatcher implements TextWatcher
{
	final CreateTopicSelectedUsersActivity activity;

	CreateTopicNameWatcher(CreateTopicSelectedUsersActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		Log.i(activity.logTag, "onTextChanged()... " + s.toString());
		// The length comes from edtTopic rather than s; e.g. 12 characters show "12/30". The 30 is
		// only displayed here, not enforced.
		activity.tvTopicNameCounter.setText(activity.edtTopic.length() + "/30");
	}

	@Override
	public void afterTextChanged(Editable s)
	{
	}
}
