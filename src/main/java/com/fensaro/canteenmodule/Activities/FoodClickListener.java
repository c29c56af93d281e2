package com.fensaro.canteenmodule.Activities;

import com.fensaro.model.CanteenMenuListModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.school365.csi.R;

import app.ui.canteen.listener.FoodItemListener;

class FoodClickListener implements FoodItemListener {

    final CanteenMenuViewActivity activity;

    FoodClickListener(CanteenMenuViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the tapped item's details, then toggles the sheet. When getState() equals STATE_HIDDEN it
     * expands with the dark tint; otherwise it is hidden and the tint cleared.
     */
    @Override
    public void onFoodItemClick(CanteenMenuListModel.DataBean.CategoryBean.FoodDataBean foodDataBean) {
        CanteenMenuViewActivity.callShowFoodDetails(activity, foodDataBean);
        if (activity.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            activity.coordinateLayout.setBackgroundColor(
                    activity.getResources().getColor(R.color.transparent_black));
        } else {
            activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            activity.coordinateLayout.setBackgroundColor(
                    activity.getResources().getColor(R.color.transparent));
        }
    }
}
