package com.fensaro.canteenmodule.Activities;

import com.fensaro.model.CanteenMenuListModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.school365.csi.R;

import app.ui.canteen.listener.FoodItemListener;

/**
 * A tap on a food of the list fills the detail sheet with it, then opens the sheet over a dimmed
 * list, or closes an open one.
 */
class FoodItemClickListener implements FoodItemListener {

    final CanteenFoodListActivity activity;

    FoodItemClickListener(CanteenFoodListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFoodItemClick(CanteenMenuListModel.DataBean.CategoryBean.FoodDataBean foodDataBean) {
        activity.showFoodDetails(foodDataBean);
        if (activity.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            activity.coordinateLayout.setBackgroundColor(activity.getResources().getColor(R.color.transparent_black));
        } else {
            activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            activity.coordinateLayout.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
        }
    }
}
