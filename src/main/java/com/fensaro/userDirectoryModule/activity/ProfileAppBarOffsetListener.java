/*
 * Shrinks the profile picture away as the app bar collapses and restores it as the bar expands.
 * The activity's retryCount caches the bar's total scroll range, and its initialized flag tracks
 * whether the picture is shown, so each animation starts once per change.
 */
package com.fensaro.userDirectoryModule.activity;

import android.util.Log;

import com.google.android.material.appbar.AppBarLayout;

class ProfileAppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    final UserProfileActivity activity;

    ProfileAppBarOffsetListener(UserProfileActivity userProfileActivity) {
        this.activity = userProfileActivity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The range is read again on each callback while it is zero, and while it stays zero
        // nothing runs, so the division below never divides by zero.
        if (this.activity.retryCount == 0) {
            this.activity.retryCount = appBarLayout.getTotalScrollRange();
        }
        if (this.activity.retryCount == 0) {
            return;
        }
        Log.d("", "onOffsetChanged: ----------------->" + this.activity.retryCount);
        float scale = 1.0f - (((float) Math.abs(verticalOffset)) / ((float) appBarLayout.getTotalScrollRange()));
        // Offset in thousandths of the cached range: with range 500, offset -15 gives 30, so the
        // picture shrinks; offset -5 gives 10, so it grows back.
        int p = (Math.abs(verticalOffset) * 1000) / this.activity.retryCount;
        if (p >= 20 && this.activity.initialized) {
            this.activity.initialized = false;
            Log.d("TAG", "==== Scale goes to 0 >>  onOffsetChanged: " + scale);
            this.activity.civProfilePic.animate().scaleY(0.0f).scaleX(0.0f).setDuration(300).start();
        }
        if (p <= 20 && !this.activity.initialized) {
            this.activity.initialized = true;
            this.activity.civProfilePic.animate().scaleY(1.0f).scaleX(1.0f).start();
            Log.d("TAG", "====  Scale goes to 1 >> onOffsetChanged: " + scale);
        }
    }
}
