package com.fensaro.materialStoreModule.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.fensaro.common.utils.CommonUtils;

import org.json.JSONObject;

class YouTubeLinkResponseListener implements com.android.volley.Response.Listener<JSONObject> {
	final AddYouTubeLinkInMaterialStoreActivity activity;

	YouTubeLinkResponseListener(AddYouTubeLinkInMaterialStoreActivity activity_) {
		activity = activity_;
	}

	@Override
	public void onResponse(JSONObject response) {
		// The dialog closes first, whatever the response holds.
		CommonUtils.dismissProgressDialog();
		Log.i("AddYouTubeLinkInMaterial", "onResponse: >> " + response.toString());
		// The server message shows for every status; only status 0 ends the screen with RESULT_OK.
		Toast.makeText(activity.context, response.optString("msg"), Toast.LENGTH_SHORT).show();
		if (response.optInt("status") == 0) {
			Intent returnIntent = new Intent();
			activity.setResult(Activity.RESULT_OK, returnIntent);
			activity.finish();
		}
	}
}
