package com.fensaro.materialStoreModule.activity;

import android.view.View;

class AddYouTubeLinkSubmitListener implements View.OnClickListener {
	final AddYouTubeLinkInMaterialStoreActivity activity;

	AddYouTubeLinkSubmitListener(AddYouTubeLinkInMaterialStoreActivity activity_) {
		activity = activity_;
	}

	@Override
	public void onClick(View view) {
		// Uploads only when validation passes; otherwise nothing is sent.
		if (activity.isValidInput()) {
			activity.callWebServiceAddYoutubeLink();
		}
	}
}
