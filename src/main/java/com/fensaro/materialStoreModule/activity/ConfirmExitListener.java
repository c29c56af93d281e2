package com.fensaro.materialStoreModule.activity;

import android.app.Activity;
import android.content.DialogInterface;

class ConfirmExitListener implements DialogInterface.OnClickListener {
	final AddYouTubeLinkInMaterialStoreActivity activity;

	ConfirmExitListener(AddYouTubeLinkInMaterialStoreActivity activity_) {
		activity = activity_;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The result is set before finish so the caller receives RESULT_CANCELED.
		activity.setResult(Activity.RESULT_CANCELED);
		activity.finish();
		dialog.cancel();
		dialog.dismiss();
	}
}
