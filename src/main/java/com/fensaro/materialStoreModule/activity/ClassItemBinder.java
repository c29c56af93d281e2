/*
 * Binds one class row of the select-role list to the list activity's selected classes, restoring
 * its checkbox and attaching a fresh change listener.
 */
package com.fensaro.materialStoreModule.activity;

import com.fensaro.announcement.adapters.SelectRoleAdapter;
import com.fensaro.model.AllMaterialStoreListModel;

class ClassItemBinder implements SelectRoleAdapter.RoleBinder<AllMaterialStoreListModel.ClassDataBean> {
    final MaterialStoreListActivity activity;

    ClassItemBinder(MaterialStoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bind(SelectRoleAdapter.SelectRoleViewHolder<AllMaterialStoreListModel.ClassDataBean> holder, AllMaterialStoreListModel.ClassDataBean bean, int position) {
        holder.checkBox.setText(bean.getName());

        // detach the listener so restoring the checked state doesn't fire it
        holder.checkBox.setOnCheckedChangeListener(null);
        // The checked state comes from selectedClasses, not from the holder, because a recycled
        // holder may still show another row's state.
        if (activity.selectedClasses.contains(bean)) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        // A new listener is built on each bind so it refers to this row's bean, not the one the
        // holder last showed.
        holder.checkBox.setOnCheckedChangeListener(new ClassCheckedListener(ClassItemBinder.this, bean));
    }
}
