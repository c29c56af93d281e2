package com.fensaro.materialStoreModule.activity;

import android.util.Log;
import android.widget.Toast;

import com.fensaro.common.utils.CommonUtils;
import com.school365.csi.R;

class YouTubeLinkErrorListener implements com.android.volley.Response.ErrorListener {
	final AddYouTubeLinkInMaterialStoreActivity activity;

	YouTubeLinkErrorListener(AddYouTubeLinkInMaterialStoreActivity activity_) {
		activity = activity_;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		// The progress dialog closes; the screen stays open and shows a message.
		CommonUtils.dismissProgressDialog();
		Log.e("YouTubeLinkErrorListener", "Adding video link failed", error);
		Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
	}
}
