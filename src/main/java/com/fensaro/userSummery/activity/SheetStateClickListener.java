package com.fensaro.userSummery.activity;

import android.view.View;

class SheetStateClickListener implements View.OnClickListener {
    final UserSummeryDetailsActivity activity;

    SheetStateClickListener(UserSummeryDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Acts only when the behaviour reports 3; in any other state the click does nothing.
        if (activity.bottomSheetBehavior.getState() == 3){
            activity.bottomSheetBehavior.setPeekHeight(0);
            activity.bottomSheetBehavior.setState(4);
        }
    }
}
