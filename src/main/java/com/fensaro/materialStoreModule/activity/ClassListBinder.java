package com.fensaro.materialStoreModule.activity;

import com.fensaro.announcement.adapters.SelectRoleAdapter;
import com.fensaro.model.AllMaterialStoreListModel;

/**
 * Binds one class row: its label, its checked state from the selected set, and a fresh listener.
 */
class ClassListBinder implements SelectRoleAdapter.RoleBinder<AllMaterialStoreListModel.ClassDataBean> {
	final AddMaterialStoreActivity activity;

	ClassListBinder(AddMaterialStoreActivity activity_) {
		activity = activity_;
	}

	@Override
	public void bind(SelectRoleAdapter.SelectRoleViewHolder<AllMaterialStoreListModel.ClassDataBean> holder, AllMaterialStoreListModel.ClassDataBean classData, int position) {
		holder.checkBox.setText(classData.getName());
		// Detach the listener so restoring the checked state does not trigger it
		holder.checkBox.setOnCheckedChangeListener(null);
		// Membership uses contains, so it depends on ClassDataBean equality.
		if (activity.selectedClasses.contains(classData)) {
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}

		// Attached last, so only later user taps reach it.
		holder.checkBox.setOnCheckedChangeListener(new ClassSelectionListener(this, classData));
	}
}
