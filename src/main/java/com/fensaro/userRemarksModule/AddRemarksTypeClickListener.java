package com.fensaro.userRemarksModule;

import android.os.Handler;
import android.view.View;

import com.fensaro.model.UserRemarkTypeCategoryModel;

// Click listener for each type row: sets typeId, updates the type text, and collapses the list.
class AddRemarksTypeClickListener implements View.OnClickListener {
    final AddRemarksTypeBinder parent; final UserRemarkTypeCategoryModel.TypesBean bean;
    AddRemarksTypeClickListener(AddRemarksTypeBinder p, UserRemarkTypeCategoryModel.TypesBean b) {
        this.parent = p; this.bean = b;
    }
    @Override
    public void onClick(View v) {
        // AddRemarksTypeBinder highlights the row whose id equals typeId, so typeId is set before
        // the adapter is refreshed.
        parent.activity.typeId = bean.getId();
        parent.activity.typeAdapter.notifyDataSetChanged();
        parent.activity.txtType.setText(bean.getName());
        // The toggle is clicked 300 ms later on this thread's Handler, after the refresh and text
        // update above.
        new Handler().postDelayed(new AddRemarksTypeListClickRunnable(this), 300);
    }
}
