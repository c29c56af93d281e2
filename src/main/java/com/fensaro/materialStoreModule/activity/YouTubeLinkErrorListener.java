package com.fensaro.materialStoreModule.activity;

import com.fensaro.common.utils.CommonUtils;

class YouTubeLinkErrorListener implements e.a.a.s.a_2 {
	final AddYouTubeLinkInMaterialStoreActivity activity;

	YouTubeLinkErrorListener(AddYouTubeLinkInMaterialStoreActivity activity_) {
		activity = activity_;
	}

	@Override
	public void a(e.a.a.x error) {
		// Only the progress dialog closes; the screen stays open and shows no message.
		CommonUtils.dismissProgressDialog();
	}
}
