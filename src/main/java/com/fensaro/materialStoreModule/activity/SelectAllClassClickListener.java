package com.fensaro.materialStoreModule.activity;

import android.view.View;
import android.widget.TextView;

import com.school365.csi.R;

class SelectAllClassClickListener implements View.OnClickListener {
	final AddMaterialStoreActivity activity;

	SelectAllClassClickListener(AddMaterialStoreActivity activity_) {
		activity = activity_;
	}

	@Override
	public void onClick(View view) {
		// Cleared first so select-all never adds duplicates, and unchecking leaves nothing
		// selected.
		activity.selectedClasses.clear();
		if (activity.cbSelectAllClass.isChecked()) {
			activity.selectedClasses.addAll(activity.classList);
		}

		activity.classAdapter.notifyDataSetChanged();
		TextView classListText = activity.txtClassList;
		String classNames;
		// The select-class prompt shows when no class names result.
		if (!activity.getSelectedClassNames().isEmpty()) {
			classNames = activity.getSelectedClassNames();
		} else {
			classNames = activity.getResources().getString(R.string.select_class);
		}

		classListText.setText(classNames);
	}
}
