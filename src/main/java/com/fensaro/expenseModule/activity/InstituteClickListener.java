/*
 * Handles a tap on an institute row. It refreshes the institute adapter, shows the name and stores
 * the institute id from instituteList at the row index before starting a collection-center load.
 * An empty voucherId uses collectionCenterLookupId and loadCollectionCenters; otherwise it uses
 * instituteIdEdit and loadCollectionCentersByInstitute. InstituteToggleRunnable is then posted to
 * run 300 ms later.
 */
package com.fensaro.expenseModule.activity;

import android.os.Handler;
import android.view.View;

import com.fensaro.model.ExpenseCategoryListModel;

class InstituteClickListener implements View.OnClickListener {
    final InstituteBinder owner;
    final int position;
    final ExpenseCategoryListModel.CategoriesBean.InstitutesBean item;

    InstituteClickListener(InstituteBinder instituteBinder,
                           ExpenseCategoryListModel.CategoriesBean.InstitutesBean bean,
                           int i) {
        this.owner = instituteBinder;
        this.item = bean;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.activity.voucherId.isEmpty()) {
            this.owner.activity.instituteAdapter.notifyDataSetChanged();
            this.owner.activity.txtSelectExpenseInstitute.setText(this.item.getName());
            // String.valueOf turns the id into text, and the field is set before
            // loadCollectionCenters is called.
            this.owner.activity.collectionCenterLookupId = String.valueOf(this.owner.activity.instituteList.get(position).getId());
            this.owner.activity.loadCollectionCenters();
        } else {
            this.owner.activity.instituteAdapter.notifyDataSetChanged();
            this.owner.activity.txtSelectExpenseInstitute.setText(this.item.getName());
            // Edit mode stores the same text form of the id, and sets it before
            // loadCollectionCentersByInstitute is called.
            this.owner.activity.instituteIdEdit = String.valueOf(this.owner.activity.instituteList.get(position).getId());
            this.owner.activity.loadCollectionCentersByInstitute();
        }
        new Handler().postDelayed(new InstituteToggleRunnable(this), 300);
    }
}
