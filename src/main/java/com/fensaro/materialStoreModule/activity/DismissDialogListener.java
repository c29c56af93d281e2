package com.fensaro.materialStoreModule.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final AddYouTubeLinkInMaterialStoreActivity activity;

	DismissDialogListener(AddYouTubeLinkInMaterialStoreActivity activity_) {
		activity = activity_;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Closes the dialog only; the activity and its inputs stay as they are.
		dialog.cancel();
		dialog.dismiss();
	}
}
