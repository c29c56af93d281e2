package com.fensaro.canteenmodule.Activities;

import android.view.View;

/**
 * A tap on the food picture of the detail sheet shows the picture over the whole screen.
 */
class FoodImageClickListener implements View.OnClickListener {

    final CanteenMenuViewActivity activity;

    FoodImageClickListener(CanteenMenuViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.imageViewer.showImage(activity.imgFood.getDrawable());
    }
}
