package com.fensaro.materialStoreModule.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final MaterialFileListOpenViewActivity activity;

	BackClickListener(MaterialFileListOpenViewActivity activity_) {
		activity = activity_;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
