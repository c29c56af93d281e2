package com.fensaro.materialStoreModule.activity;

import com.fensaro.common.utils.CommonUtils;

class YouTubeLinkErrorListener implements com.android.volley.Response.ErrorListener {
	final AddYouTubeLinkInMaterialStoreActivity activity;

	YouTubeLinkErrorListener(AddYouTubeLinkInMaterialStoreActivity activity_) {
		activity = activity_;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		// Only the progress dialog closes; the screen stays open and shows no message.
		CommonUtils.dismissProgressDialog();
	}
}
