/*
 * When an AnimationUtils2 animation finishes, scrolls activity.nestedScrollView to the department
 * expand layout, so scrolling waits until the animation is done.
 */
package com.fensaro.announcement;

import com.fensaro.Utils.AppUtils;
import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;

class ScrollExpandFinishCallback implements AnimationUtils2.AnimationListener {
    final AddAnnouncementActivity activity;

    ScrollExpandFinishCallback(AddAnnouncementActivity instance) {
        this.activity = instance;
    }

    @Override
    public void onFinish() {
        AppUtils.scrollToLayout(activity.nestedScrollView, activity.lytExpandTextDepartment);
    }
}
