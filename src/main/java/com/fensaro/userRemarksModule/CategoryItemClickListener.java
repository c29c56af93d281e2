/*
 * Click action for one category row. It stores the row's id as the activity's categoryId,
 * refreshes the category list so the tint moves, shows the name in txtCategory, and then posts a
 * RemarksListCategoryClickRunnable to run after 300 ms.
 */
package com.fensaro.userRemarksModule;

import android.os.Handler;
import android.view.View;

import com.fensaro.model.UserRemarkTypeCategoryModel;

/**
 * Handles selection of category item.
 */
class CategoryItemClickListener implements View.OnClickListener {

    final AddRemarksCategoryBinder binder;
    final UserRemarkTypeCategoryModel.CategoriesBean categoryBean;

    CategoryItemClickListener(
            AddRemarksCategoryBinder binder,
            UserRemarkTypeCategoryModel.CategoriesBean categoryBean) {

        this.binder = binder;
        this.categoryBean = categoryBean;
    }

    @Override
    public void onClick(View view) {

        // AddRemarksCategoryBinder compares each row against categoryId, so the value is set
        // before the list is told to redraw.
        binder.activity.categoryId = categoryBean.getId();
        binder.activity.categoryAdapter.notifyDataSetChanged();
        binder.activity.txtCategory.setText(categoryBean.getName());

        // A Handler built with no arguments uses the calling thread's looper. For a click that is
        // the UI thread, so the runnable also runs there after the delay.
        Handler handler = new Handler();
        handler.postDelayed(
                new RemarksListCategoryClickRunnable(this),
                300L
        );
    }
}
