/*
 * Hides the institute icon and shows the toolbar title once the app bar has collapsed past a small
 * threshold, and reverses both when the bar expands again. The activity's initialised flag records
 * which state is showing, so each change runs once per crossing.
 */
package com.fensaro.instituteProfile.activity;

import com.google.android.material.appbar.AppBarLayout;
import com.school365.csi.R;

class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    final InstituteProfileActivity activity;

    AppBarOffsetListener(InstituteProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // A zero position means the scroll range is not cached yet; it is read on the first
        // callback and reused afterwards.
        if (activity.position == 0) {
            activity.position = appBarLayout.getTotalScrollRange();
        }
        // collapse progress in thousandths of the total scroll range
        int newPos = (Math.abs(verticalOffset) * 1000) / activity.position;
        // With a range of 500, an offset of -10 gives 10*1000/500 = 20, which is enough to hide
        // the icon.
        if (newPos >= 20 && activity.initialised) {
            activity.initialised = false;
            activity.img_InstituteIcon.animate().scaleY(0).scaleX(0).setDuration(300).start();
            activity.toolbarLayout.setTitle(activity.title);
            activity.toolbarLayout.setCollapsedTitleTextColor(activity.getResources().getColor(R.color.white));
        }
        if (newPos < 20 && !activity.initialised) {
            activity.initialised = true;
            activity.img_InstituteIcon.animate().scaleY(1).scaleX(1).start();
            activity.toolbarLayout.setTitle("");
        }
    }
}
