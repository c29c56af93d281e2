/*
 * Scrolls a given NestedScrollView to a given LinearLayout once an AnimationUtils2 animation
 * finishes. Unlike ScrollExpandFinishCallback, the target views are fixed when the object is built
 * rather than read from the activity on finish.
 */
package com.fensaro.announcement;

import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.fensaro.Utils.AppUtils;
import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;

class ScrollFinishCallback implements AnimationUtils2.AnimationListener {
    final AddAnnouncementActivity activity;
    final NestedScrollView scrollView;
    final LinearLayout layout;

    ScrollFinishCallback(AddAnnouncementActivity activity, NestedScrollView nestedScrollView, LinearLayout linearLayout) {
        this.activity = activity;
        this.scrollView = nestedScrollView;
        this.layout = linearLayout;
    }

    @Override
    public void onFinish() {
        AppUtils.scrollToLayout(scrollView, layout);
    }
}
