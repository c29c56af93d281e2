package com.fensaro.materialStoreModule.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends clicks to the activity's onViewClicked through the debouncing base, so quick repeat taps
 * are dropped.
 */
class ActivityViewClickListener extends DebouncingOnClickListener {
	final AddMaterialStoreActivity_ViewBinding binding;
	final AddMaterialStoreActivity activity;

	ActivityViewClickListener(AddMaterialStoreActivity_ViewBinding binding_, AddMaterialStoreActivity activity_) {
		super();
		binding = binding_;
		activity = activity_;
	}

	@Override
	public void doClick(View view) {
		activity.onViewClicked(view);
	}
}
