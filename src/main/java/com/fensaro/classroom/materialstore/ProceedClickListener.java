/*
 * Click handler that starts an institute switch with the stored title and apiKey, passing null for
 * the last two arguments. SessionLoginCallback gets this listener, so it can reach the activity
 * once the switch returns.
 */
package com.fensaro.classroom.materialstore;

import android.view.View;

class ProceedClickListener implements View.OnClickListener{

	final FragmentHelperActivity activity;
	final String title;
	final String apiKey;
	
	ProceedClickListener(FragmentHelperActivity activity, String title, String apiKey){
		this.activity = activity;
		this.title = title;
		this.apiKey = apiKey;
	}
	
	@Override
	public void onClick(View view) {
		new SessionLoginCallback(this).switchInstitute(activity, title, apiKey, null, null);
	}
}
